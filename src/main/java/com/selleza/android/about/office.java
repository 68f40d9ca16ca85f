/*
 * Shows one fixed screen by setting its layout as the content view when the activity is created.
 */
package com.selleza.android.about;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.selleza.android.R;

public class office extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_office);
    }
}
