package app.handlers;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import compat.CompatActivity;

public abstract class BaseActivity extends CompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // A color of 0 is fully transparent, so the bars show the content drawn behind them.
        window.setStatusBarColor(0);
        window.setNavigationBarColor(0);
        // Layout stable, behind the navigation bar and behind the status bar
        window.getDecorView().setSystemUiVisibility(1792);
        WindowManager.LayoutParams params = window.getAttributes();
        // Clears the translucent status and navigation flags
        params.flags &= 0xf3ffffff;
        window.setAttributes(params);
    }
}
