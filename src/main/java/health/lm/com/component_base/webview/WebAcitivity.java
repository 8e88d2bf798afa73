/*
 * Full-screen web page. onCreate builds an AgentWeb inside the activity's content view, using the
 * clients from the base class, and loads the url extra. The lifecycle overrides pass pause, resume
 * and destroy on to the web view.
 */
package health.lm.com.component_base.webview;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.just.agentweb.AgentWeb;

import health.lm.com.component_base.webview.agent.BaseWebActivity;

/**
 * Route "/webview/WebActivity": shows the page of the "url" extra over the whole screen.
 */
public class WebAcitivity extends BaseWebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // There is no setContentView; AgentWeb's view goes straight into android.R.id.content.
        // agentWeb is assigned here, so the base class's back handling can use it.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(findViewById(android.R.id.content),
                        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                .closeIndicator()
                .setWebViewClient(webViewClient)
                .setWebChromeClient(webChromeClient)
                .createAgentWeb().ready().go(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onPause() {
        // The web view is paused before the activity's own onPause.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The web view is torn down before super.onDestroy runs.
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }
}
