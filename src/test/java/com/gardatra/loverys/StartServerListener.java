package com.gardatra.loverys;

import com.gardatra.stub.server.StubServer;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/** Starts the server stand-in once for the test run, before any app class loads, and points the app at it. */
public class StartServerListener extends RunListener {

  /**
   * As a run listener, this starts before any test class loads.
   */
  @Override public void testRunStarted(Description description) throws Exception {
    prepareHost();
  }

  /** The host as on a phone: Retrofit and OkHttp take their Android platform (callbacks on the main thread) from the VM name. */
  static void prepareHost() throws java.io.IOException {
    // Must be set before Retrofit or OkHttp first reads it.
    System.setProperty("java.vm.name", "Dalvik");
    StubServer.shared();
  }
}
