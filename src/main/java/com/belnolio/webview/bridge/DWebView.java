/*
 * Registers a Bridge object as "_dsbridge", so page calls land in Bridge.call. Bridge.call looks
 * up the object registered for the namespace, invokes the matching @JavascriptInterface method by
 * reflection and returns a JSON result string. Asynchronous answers and native-to-page calls go
 * out through callback and callHandler, which post evaluateJavascript to the main thread.
 * callHandler stores each handler in returnHandlers under a fresh id, and Bridge.returnValue looks
 * the handler up by that id when the page answers.
 */
package com.belnolio.webview.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * A WebView with a two-way JS bridge. The page calls native methods through the object
 * "_dsbridge": call("namespace.method", "{data, _dscbstub}"); a method taking a
 * CompletionHandler answers later through the page's callback named by _dscbstub. Native calls
 * the page's handlers with callHandler; the page returns their values through returnValue.
 */
public class DWebView extends WebView {

    /**
     * The key "" holds the object with no namespace; registering the same namespace again replaces
     * the earlier object.
     */
    private final Map<String, Object> javascriptObjects = new HashMap<>();
    private final Map<Integer, OnReturnValue> returnHandlers = new HashMap<>();
    /**
     * evaluateJavascript is posted through this handler so it runs on the main thread, whichever
     * thread the call or callback comes from.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Incremented before use, so the first id is 1.
     */
    private int callId;

    public DWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    /**
     * Methods of the object become callable from the page as "namespace.method" (a null
     * namespace: just "method").
     */
    public void addJavascriptObject(Object object, String namespace) {
        javascriptObjects.put(namespace == null ? "" : namespace, object);
    }

    /**
     * Args go out as a JSON array encoded once more as a string: a first call of
     * callHandler("add", new Object[]{1, 2}, h) sends
     * {"method":"add","callbackId":1,"data":"[1,2]"}. With a null handler the id is still used up,
     * but any reply is dropped.
     */
    public <T> void callHandler(String method, Object[] args, OnReturnValue<T> handler) {
        int id = ++callId;
        if (handler != null) {
            returnHandlers.put(id, handler);
        }
        JSONObject message = new JSONObject();
        try {
            message.put("method", method).put("callbackId", id).put("data", new JSONArray(args).toString());
        } catch (JSONException ignored) {
        }
        mainHandler.post(() -> evaluateJavascript("window._handleMessageFromNative(" + message + ")", null));
    }

    /**
     * Calls the page function named by the stub with {"code":0,"data":value}. With complete set it
     * also deletes that function, as in "try{dscb3({...});delete window.dscb3;}catch(e){}", so
     * later calls to it are swallowed by the catch.
     */
    private void callback(String name, Object value, boolean complete) {
        JSONObject answer = new JSONObject();
        try {
            answer.put("code", 0).put("data", value == null ? JSONObject.NULL : value);
        } catch (JSONException ignored) {
        }
        String script = "try{" + name + "(" + answer + ");" + (complete ? "delete window." + name + ";" : "") + "}catch(e){}";
        mainHandler.post(() -> evaluateJavascript(script, null));
    }

    private class Bridge {

        @JavascriptInterface
        public String call(String methodName, String argStr) {
            String namespace = "";
            // Splits on the last dot: "a.b.c" gives namespace "a.b" and method "c", and no dot
            // leaves the namespace "".
            int dot = methodName.lastIndexOf('.');
            if (dot >= 0) {
                namespace = methodName.substring(0, dot);
                methodName = methodName.substring(dot + 1);
            }
            JSONObject result = new JSONObject();
            try {
                // The code stays -1 when the target or method is missing or the call throws.
                result.put("code", -1);
                Object target = javascriptObjects.get(namespace);
                JSONObject args = new JSONObject(argStr == null ? "{}" : argStr);
                Object data = args.opt("data");
                String stub = args.optString("_dscbstub", null);
                Method method = find(target, methodName);
                if (method == null) {
                    return result.toString();
                }
                Class<?>[] types = method.getParameterTypes();
                // A String first parameter receives the data as text, so a JSON object arrives as
                // its string and absent data as "null"; other parameter types receive the raw JSON
                // value.
                Object arg = types.length == 0 ? null : types[0] == String.class ? String.valueOf(data) : data;
                Object value;
                // Two parameters means the second is a CompletionHandler; the method's own return
                // value still goes into the synchronous result.
                if (types.length == 2) {
                    value = method.invoke(target, arg, new CompletionHandler<Object>() {
                        @Override
                        public void complete() {
                            complete(null);
                        }

                        @Override
                        public void complete(Object retValue) {
                            // complete deletes the page callback after calling it, while
                            // setProgressData keeps it for further values; with no stub both are
                            // dropped.
                            if (stub != null) callback(stub, retValue, true);
                        }

                        @Override
                        public void setProgressData(Object data) {
                            if (stub != null) callback(stub, data, false);
                        }
                    });
                } else {
                    value = types.length == 0 ? method.invoke(target) : method.invoke(target, arg);
                }
                result.put("code", 0).put("data", value == null ? JSONObject.NULL : value);
            } catch (Exception e) {
                try {
                    // Reflection wraps exceptions thrown by the method, so the cause is reported
                    // when there is one.
                    result.put("data", String.valueOf(e.getCause() == null ? e : e.getCause()));
                } catch (JSONException ignored) {
                }
            }
            return result.toString();
        }

        @JavascriptInterface
        public void returnValue(String json) {
            try {
                JSONObject value = new JSONObject(json);
                int id = value.getInt("id");
                // A missing complete flag counts as final, so the handler is removed; partial
                // values leave it in place for later ones.
                boolean complete = value.optBoolean("complete", true);
                OnReturnValue handler = complete ? returnHandlers.remove(id) : returnHandlers.get(id);
                if (handler != null) {
                    Object data = value.opt("data");
                    // The handler runs on the main thread.
                    mainHandler.post(() -> handler.onValue(data));
                }
            } catch (JSONException ignored) {
            }
        }

        private Method find(Object target, String name) {
            if (target == null) {
                return null;
            }
            for (Method method : target.getClass().getMethods()) {
                // Returns the first public method with that name and the annotation, inherited
                // ones included; overloads are not told apart.
                if (method.getName().equals(name) && method.isAnnotationPresent(JavascriptInterface.class)) {
                    return method;
                }
            }
            return null;
        }
    }
}
