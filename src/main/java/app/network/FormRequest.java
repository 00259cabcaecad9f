package app.network;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.nio.charset.StandardCharsets;

/**
 * A POST request that carries its already encoded form fields ("a=1&b=2") in the body, so that
 * a password never stands in the URL.
 */
public class FormRequest extends StringRequest {
    public final String form;

    public FormRequest(String url, String form, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.form = form;
    }

    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    @Override
    public byte[] getBody() {
        return form.getBytes(StandardCharsets.UTF_8);
    }
}
