package com.tencent.connect.common;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the QQ SDK's AssistActivity, which hands the sign-in to the QQ app and returns its answer as
 * the activity result: here it returns at once, and Tencent.onActivityResultData fetches the answer.
 */
public class AssistActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK);
        finish();
    }
}
