package com.gardatra.loverys;

import com.gardatra.stub.server.StubServer;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/** Starts the server stand-in once for the test run, before any app class loads, and points the app at it. */
public class StartServerListener extends RunListener {

  @Override public void testRunStarted(Description description) throws Exception {
    StubServer.shared();
  }
}
