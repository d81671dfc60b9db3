package com.quasavex.nest.example;

import android.app.Activity;

import com.quasavex.nest.NestAgent;
import com.quasavex.nest.interfaces.SendPolicy;

/**
 * An app's screen that reports to the library: its sessions, one page, an event and the user.
 */
public class ExampleActivity extends Activity {

    @Override
    protected void onResume() {
        super.onResume();
        NestAgent.onResume(this);
        // upload each record at once
        NestAgent.setDefaultReportPolicy(this, SendPolicy.REALTIME);
        NestAgent.onPageStart("home");
    }

    @Override
    protected void onPause() {
        NestAgent.onPageEnd("home");
        NestAgent.onPause(this);
        super.onPause();
    }

    public void onBuy() {
        NestAgent.onEvent(this, "buy", "book");
    }

    public void onSignIn() {
        NestAgent.bindUserid(this, "u-1", "Ann", "mail");
    }
}
