/*
 * Keeps a static reference to the running Application and a shared AppModel loaded from stored
 * preferences. getModel rebuilds the model if it has been cleared to null.
 */
package health.lm.com.data;

import android.app.Application;
import android.util.Log;

public class App extends Application {

    private static App application;

    public static AppModel model;
    public static App getInstance() {
        return application;
    }

    public static AppModel getModel() {
        if (model == null)
        {
            model= AppModel.init(application);
            Log.e("application", "appmodel is null");
        }
        return model;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Set before AppModel.init so getInstance and getModel's rebuild see this instance.
        application = this;
        model=AppModel.init(application);
    }

}
