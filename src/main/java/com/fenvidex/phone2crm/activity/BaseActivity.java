package com.fenvidex.phone2crm.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.analytics.Tracker;
import com.fenvidex.phone2crm.Phone2CrmApplication;

public class BaseActivity extends AppCompatActivity {
    protected Tracker mTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTracker = ((Phone2CrmApplication) getApplication()).getDefaultTracker();
    }
}
