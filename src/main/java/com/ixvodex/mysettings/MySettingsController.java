/*
 * Sends profile visibility changes and logout requests through ApiService on an io thread, then
 * handles each answer on the Android main thread and reports it to the attached
 * MySettingsFragment. The auth and remoteRepository fields are filled by
 * MySettingsController_MembersInjector, and setView must be called before any request completes,
 * because every result path calls back into the view.
 */
package com.ixvodex.mysettings;

import android.util.Log;

import com.facebook.login.LoginManager;
import com.google.firebase.auth.FirebaseAuth;
import com.ixvodex.data.service.ApiService;
import com.ixvodex.model.VisibilityRequest;
import com.ixvodex.persistence.ProfileData;

import retrofit2.Response;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MySettingsController {

    MySettingsFragment view;

    FirebaseAuth auth;

    ApiService remoteRepository;

    public MySettingsController() {

    }

    public void setView(MySettingsFragment view) {
        this.view = view;
    }

    public void changeProfileVisibility(boolean isVisible) {
        // Subscribing on io keeps the network call off the UI thread; observeOn brings both
        // callbacks back so they may touch views.
        remoteRepository.changeVisibility(new VisibilityRequest(isVisible))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        n -> onVisibilityChanged(isVisible, n),
                        e -> showErrorMessage(e)
                );
    }

    /**
     * A non-2xx reply arrives as a normal item, not an error, so it is turned into one here: a 500
     * reports "HTTP 500" and leaves the local status unchanged.
     */
    final void onVisibilityChanged(boolean isVisible, Response resp) {
        if (!resp.isSuccessful()) {
            showErrorMessage(new Exception("HTTP " + resp.code()));
            return;
        }
        ProfileData data = ProfileData.getCurrentProfileData();
        // Written only after the server accepted the change; ACTIVE and HIDDEN are the strings the
        // fragment reads to set its switch.
        data.setStatus(isVisible ? "ACTIVE" : "HIDDEN");
        data.update();
        showSuccessMessage(resp);
    }

    private void showSuccessMessage(Response<Void> resp) {
        view.showMessage("Alterado com sucesso.");
    }

    private void showErrorMessage(Throwable err) {
        Log.e("Setting", "Erro integracao" + err);
        view.showMessage("Houve um erro, por favor tente novamente mais tarde.");
    }

    public void singOut() {
        remoteRepository.logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        resp -> onLogoutResponse(resp),
                        err -> showErrorMessage(err)
                );
    }

    final void onLogoutResponse(Response resp) {
        if (resp != null && resp.isSuccessful()) {
            // Facebook and Firebase sign-outs run only after a successful server logout.
            LoginManager.getInstance().logOut();
            auth.signOut();
            view.onLogoutSuccess();
        } else {
            showErrorMessage(new Exception("Falha ao realizar logout"));
        }
    }
}
