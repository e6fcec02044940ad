package com.gardatra.loverys.jobs;

import static org.junit.Assert.assertEquals;

import com.gardatra.loverys.AppDriver;
import com.gardatra.loverys.activity.login.LoginActivity;
import com.gardatra.loverys.activity.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

  @Test public void splashLeadsToLoginWithoutToken() {
    AppDriver app = AppDriver.launch();
    assertEquals(SplashActivity.class, app.current().getClass());
    System.out.println(app.describe());
    app.waitMillis(3100);
    assertEquals(LoginActivity.class, app.current().getClass());
    System.out.println(app.describe());
  }
}
