package application;

import android.app.Application;

/** The application base that BaseApp builds the app component on. */
public abstract class CoreApplication extends Application {
}
