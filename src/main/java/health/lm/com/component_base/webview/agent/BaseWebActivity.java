package health.lm.com.component_base.webview.agent;

import androidx.appcompat.app.AppCompatActivity;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

/**
 * Base for AgentWeb pages: the subclass sets its layout and builds agentWeb with these clients.
 * The back key goes back in the page history first.
 */
public class BaseWebActivity extends AppCompatActivity {
    protected AgentWeb agentWeb;
    protected WebViewClient webViewClient = new WebViewClient();
    protected WebChromeClient webChromeClient = new WebChromeClient();

    @Override
    public void onBackPressed() {
        if (agentWeb == null || !agentWeb.back()) {
            super.onBackPressed();
        }
    }
}
