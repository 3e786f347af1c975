// Stand-in for com.drake.net.convert.NetConverter of the Net library (liangjingkanji), written from this app's
// callers; not the library's code. Java, so that the result is a platform type: the app's request helpers call
// `converter().onConvert(type, response) as T` (R inferred from the cast) while MyGsonConverter overrides it
// returning `R?`.
package com.drake.net.convert;

import java.lang.reflect.Type;

import okhttp3.Response;

public interface NetConverter {
    /** Turns {@code response} into an object of type {@code succeed} (or throws why it cannot). */
    <R> R onConvert(Type succeed, Response response);
}
