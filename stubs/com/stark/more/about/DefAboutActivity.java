// Stand-in for the maker's about screen (library not served): the app's name and version, read from
// the package.
package com.stark.more.about;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.AppUtils;

public class DefAboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView name = new TextView(this);
        name.setText(AppUtils.getAppName());
        name.setTextSize(22);
        TextView version = new TextView(this);
        version.setText("V" + AppUtils.getAppVersionName());
        layout.addView(name);
        layout.addView(version);
        setContentView(layout);
    }
}
