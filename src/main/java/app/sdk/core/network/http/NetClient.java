/*
 * Runs one JSON request round trip. It checks connectivity, builds a body from the shared
 * extraProvider plus the caller's reqJson callback, signs the body bytes, and optionally adds a
 * header produced by the shared signer hook. It then posts through HttpPoster and unwraps the
 * response envelope. Each failure surfaces as a NetException with its own negative code, or with
 * the server's own code.
 */
package app.sdk.core.network.http;

import android.util.ArrayMap;

import java.nio.charset.Charset;
import java.util.HashMap;

import app.module.common.membership.ResIdLayout;
import app.sdk.core.network.sign.Signer;
import platform.base.app.config.ObfuscatedStrings;
import platform.context.core.AppContext;
import sdk.util.device.network.NetworkUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import org.json.JSONException;
import org.json.JSONObject;

public final class NetClient {
    /**
     * Optional hook given a fixed prefix joined to the body signature. A non-null result is sent
     * as a request header, and a null hook or null result sends no header.
     */
    public static Function1<? super String, String> signer;
    /**
     * A null provider, or a provider returning null, leaves the extra field out of the body.
     */
    public static Function0<? extends JSONObject> extraProvider;

    static {
        ObfuscatedStrings.decode("");
        ObfuscatedStrings.decode("");
        extraProvider = DefaultExtraProvider.INSTANCE;
        new HashMap<>();
    }

    // Posts the signed JSON body built by reqJson to urlPath and converts the response payload with respJson
    public static <T> T request(String urlPath, Function1<? super JSONObject, Unit> reqJson, Function1<Object, ? extends T> respJson) {
        try {
            if (!NetworkUtils.INSTANCE.isNetworkAvailable(AppContext.getContext())) {
                throw new NetException(-992, AppContext.getContext().getString(ResIdLayout.networkUnavailable));
            }

            final JSONObject reqJsonObject = new JSONObject();
            // The static field is read once into a local, so the null check and the invoke use the
            // same provider.
            Function0<? extends JSONObject> provider = extraProvider;
            if (provider != null) {
                JSONObject extra = provider.invoke();
                if (extra != null) {
                    reqJsonObject.put(ObfuscatedStrings.decode(""), extra);
                }
            }
            // reqJson runs after the extra field is set, so it can overwrite that key.
            reqJson.invoke(reqJsonObject);


            // The signed bytes come from the same object that is serialized again for the body at
            // the post, with no change in between, so the two strings match.
            byte[] reqJsonBytes = reqJsonObject.toString().getBytes(Charsets.UTF_8);
            String appSign = Signer.sign(reqJsonBytes);
            ArrayMap<String, String> headers = new ArrayMap();
            Function1 currentSigner = signer;
            String signature;
            if (currentSigner != null && (signature = (String) currentSigner.invoke(Intrinsics.stringPlus(ObfuscatedStrings.decode(""), appSign))) != null) {
                headers.put(ObfuscatedStrings.decode(""), signature);
            }

            // The body signature is also appended to the URL after a fixed separator.
            String url = urlPath + ObfuscatedStrings.decode("") + appSign;
            HttpPoster.Result response;
            try {
                HttpPoster client = HttpPoster.getInstance();
                byte[] body = reqJsonObject.toString().getBytes(Charsets.UTF_8);
                response = client.post(url, body, HttpPoster.TYPE_JSON, headers);
                if (response == null) {
                    throw new NetException(-996, ObfuscatedStrings.decode(""));
                }
            } catch (IllegalArgumentException e) {
                throw new NetException(-998, Intrinsics.stringPlus(ObfuscatedStrings.decode(""), e.getMessage()));
            }
            // Any status other than 200 becomes -993, with the status number as the message; a
            // 404, for example, gives the message "404".
            if (response.statusCode != 200) {
                throw new NetException(-993, String.valueOf(response.statusCode));
            } else {
                byte[] responseBytes = response.body;
                String decoded;
                if (responseBytes != null) {
                    Charset charset = Charsets.UTF_8;
                    decoded = new String(responseBytes, charset);
                } else {
                    decoded = null;
                }

                if (decoded == null) {
                    throw new NetException(-997, ObfuscatedStrings.decode(""));
                } else {

                    try {
                        JSONObject responseObject = new JSONObject(decoded);
                        // optInt yields 0 for a missing or non-numeric code, so such a response is
                        // treated as a failure.
                        int code = responseObject.optInt(ObfuscatedStrings.decode(""));
                        String message = responseObject.optString(ObfuscatedStrings.decode(""));
                        if (code != 1) {
                            // Code 44007 posts the rejected event before the usual NetException is
                            // thrown.
                            if (code == 44007) {
                                ApiEvents.rejectedEvent.postValue(true);
                            }

                            throw new NetException(code, responseObject.optString(ObfuscatedStrings.decode("")));
                        }

                        Object data = responseObject.opt(ObfuscatedStrings.decode(""));
                        if (data == null) {
                            throw new NetException(-994, ObfuscatedStrings.decode(""));
                        }
                        // The envelope's message is copied into object payloads so respJson can
                        // read it. Arrays and other payload types are passed on without it.
                        if (data instanceof JSONObject) {
                            ((JSONObject) data).put(ObfuscatedStrings.decode(""), message);
                        }

                        // A null conversion result reuses -994, the same code as a missing
                        // payload.
                        T result = respJson.invoke(data);
                        if (result == null) {
                            throw new NetException(-994, ObfuscatedStrings.decode(""));
                        }
                        return result;
                    } catch (JSONException e) {
                        throw new NetException(-995, ObfuscatedStrings.decode(""));
                    }
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, including the NetExceptions above, is rethrown unchanged, not
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The unchecked cast is erased, so the original throwable is thrown. The RuntimeException
        // return type only lets callers write throw and is never produced.
        throw (E) thrown;
    }
}
