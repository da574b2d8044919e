/*
 * Starts and stops the remote-control service as an app lifecycle component, gated by the
 * remote-control setting. start loads the service class by reflection, starts it through
 * ServiceStartFunction and keeps the resulting Disposable. stop disposes that Disposable, and
 * restart runs stop and then start. Key events from the service reach the current web view through
 * dispatchKeyEvent and sendEventToWebView.
 */
package com.telvovia.stbemu.services;

import android.content.Context;

import com.annimon.stream.Optional;
import com.telvovia.stbemu.security.AppSetup;
import com.telvovia.stbemu.core.interfaces.ServiceLifecycle;
import com.telvovia.stbemu.core.interfaces.StbBrowser;
import com.telvovia.stbemu.di.AppComponent;
import com.telvovia.stbemu.web.StbWebView;
import com.telvovia.stbemu.web.WebViewHolder;

import io.reactivex.disposables.Disposable;
import java.lang.reflect.Constructor;

import javax.inject.Inject;
import timber.log.Timber;

public class RemoteControlController implements ServiceLifecycle {

    @Inject
    protected WebViewHolder webViewHolder;
    /**
     * Stays empty until a start succeeds; stop does nothing while it is empty.
     */
    private Optional<Disposable> subscription = Optional.empty();

    public RemoteControlController() {
        AppComponent.getInstance().inject(this);
    }

    private static Optional<ServiceStarter> loadService() {
        ServiceStarter remoteControl = null;
        try {
            // The service class is looked up by name at runtime
            Class<?> serviceClass = Class.forName(
                    "com.telvovia.stbemu.services.RemoteControlService");
            Constructor<?> ctor = serviceClass.getDeclaredConstructor();
            // The class must have a no-argument constructor and implement ServiceStarter;
            // otherwise the lookup or the cast throws, and the error is caught and logged.
            remoteControl = (ServiceStarter) ctor.newInstance();
        } catch (Exception e) {
            // Loading failed: the result stays empty
            Timber.e(e);
        }
        return Optional.ofNullable(remoteControl);
    }

    @Override
    public void restart(Context context) {
        Timber.d("Restart");
        stop();
        start(context);
    }

    @Override
    public void start(final Context context) {
        // When the setting is off, the subscription field is left unchanged.
        if (AppSetup.getInstance().getSettings().isRemoteControlEnabled()) {
            Timber.d("Starting remote control service...");
            this.subscription = loadService()
                    .map(ServiceStartFunction.create(this, context));
        }
    }

    static void dispatchKeyEvent(RemoteControlController controller, String event) throws Exception {
        // Does nothing when no web view is present.
        controller.webViewHolder.getWebView().ifPresent(WebViewEventSender.create(event));
    }

    static void sendEventToWebView(String event, StbBrowser browser) {
        // The browser must be an StbWebView, or this cast throws.
        StbWebView webView = (StbWebView) browser;
        Timber.d("send event " + event + " to web view: " + webView);
        webView.sendKeyEvent(event);
    }

    static void onUnsubscribed() throws Exception {
        Timber.d("Unsubscribed from remote control service");
    }

    @Override
    public void stop() {
        Timber.d("Stopping remote control service if any...");
        this.subscription.ifPresent(ServiceStopAction.getInstance());
    }
}
