package app.api;

import java.util.function.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relays results to a repository callback given as its two methods: a 2xx body (possibly null) to
 * onResponse, a non-2xx reply as a Throwable holding only the status message, and transport or
 * conversion errors unchanged to onFailure. Nothing is saved.
 */
public final class RetrofitCallback<T> implements Callback<T> {

    private final Consumer<T> onResponse;
    private final Consumer<Throwable> onFailure;

    public RetrofitCallback(Consumer<T> onResponse, Consumer<Throwable> onFailure) {
        this.onResponse = onResponse;
        this.onFailure = onFailure;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            onResponse.accept(response.body());
        } else {
            onFailure.accept(new Throwable(response.message()));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onFailure.accept(t);
    }
}
