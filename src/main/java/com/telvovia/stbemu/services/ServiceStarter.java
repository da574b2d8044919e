/*
 * Contract for a service started with a Context that reports through an Observable of strings.
 */
package com.telvovia.stbemu.services;

import android.content.Context;
import io.reactivex.Observable;

public interface ServiceStarter {

    Observable<String> startService(Context context);
}
