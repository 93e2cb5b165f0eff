package com.fenvidex.phone2crm.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvidex.phone2crm.BuildConfig;
import com.fenvidex.phone2crm.R;

public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView about = new TextView(this);
        about.setPadding(48, 48, 48, 48);
        about.setTextSize(18);
        about.setText(getString(R.string.app_name) + "\n" + getString(R.string.about_version) + " " + BuildConfig.VERSION_NAME);
        setContentView(about);
    }
}
