package app.sdk.core.network.http;

import androidx.lifecycle.MutableLiveData;

/** Events of the API client that screens observe. */
public final class ApiEvents {
    /** Set when the server turned a request away (code 44007). */
    public static final MutableLiveData<Boolean> rejectedEvent = new MutableLiveData<>();
}
