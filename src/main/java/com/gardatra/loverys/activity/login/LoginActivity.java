/*
 * Login screen that reads a username and password and passes them to a LoginViewModel, either from
 * the login button or from the done action on the password keyboard. It then reacts to the view
 * model's LiveData result. On success it stores the returned token through PrefsHelper and
 * replaces the whole task with MainActivity. On a failure that carries a message it shows a status
 * dialog. A boolean intent extra picks between a close button and an explore button; explore opens
 * MainActivity without signing in. login() shows the loading view, and any non-null result hides
 * it again.
 */
package com.gardatra.loverys.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardatra.common.prefs.PrefsHelper;
import com.gardatra.loverys.R;
import com.gardatra.loverys.activity.BaseDayNightActivity;
import com.gardatra.loverys.activity.main.MainActivity;
import com.gardatra.loverys.adapter.holder.SettingsStandardItemHolder;
import com.gardatra.loverys.utils.DialogUtils;
import com.gardatra.loverys.utils.Utils;

public class LoginActivity extends BaseDayNightActivity {

    @BindView(R.id.username)
    AppCompatEditText username;
    @BindView(R.id.password)
    AppCompatEditText password;
    @BindView(R.id.loading)
    View loading;
    @BindView(R.id.explore)
    Button explore;
    @BindView(R.id.close)
    ImageView close;

    private LoginViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        // Both buttons read the same extra with opposite outcomes, so exactly one of close and
        // explore is visible. A missing extra counts as false, which shows explore and hides
        // close.
        close.setVisibility(getIntent().getBooleanExtra(SettingsStandardItemHolder.EXTRA_SHOW_TOOLBAR, false) ? View.VISIBLE : View.GONE);
        explore.setVisibility(getIntent().getBooleanExtra(SettingsStandardItemHolder.EXTRA_SHOW_TOOLBAR, false) ? View.GONE : View.VISIBLE);

        // The provider keeps the same view model across configuration changes, so a sign-in that
        // is still running reports to the re-created screen.
        viewModel = new ViewModelProvider(this, new LoginViewModelFactory())
                .get(LoginViewModel.class);

        // bindForm uses the bound password field, so it must run after ButterKnife.bind.
        bindForm();
    }

    /**
     * Links the UI elements with the ViewModel.
     * <p>Observes the login result and attaches listeners to the UI elements.</p>
     */
    private void bindForm() {
        viewModel.getLoginResult().observe(this, loginResult -> {
            // The observer resets the value to null below, which delivers null to it again; this
            // check ends that second call.
            if (loginResult == null) {
                return;
            }
            loading.setVisibility(View.GONE);
            if (loginResult.isSuccess()) {
                // The token is saved before MainActivity starts. The new-task and clear-task flags
                // remove this screen and everything under it, so back cannot return to login.
                PrefsHelper.getInstance().setUserToken(loginResult.getData().getToken());
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            } else if (loginResult.getError(this) != null) {
                // A failure that has no message only hides the loading view and shows no dialog.
                DialogUtils.getRequestStatusResponseDialog(this, null, loginResult.getError(this), null, false).show();
            }
            // handled once: a re-created screen gets no old result again
            viewModel.getLoginResult().setValue(null);
        });

        // Done on the password keyboard logs in like the button. Returning true consumes that
        // action; any other action returns false and keeps its default handling.
        password.setOnEditorActionListener((view, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                login();
                return true;
            }
            return false;
        });
    }

    /**
     * Clicks from these five views arrive here; an id without a case does nothing.
     */
    @OnClick({R.id.close, R.id.explore, R.id.login, R.id.weltbild, R.id.livelystory})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                // Only reachable when the extra made close visible, so the screen simply goes back
                // to whatever opened it.
                onBackPressed();
                break;
            case R.id.explore:
                // Same cleared-task launch as a successful login, but no token is stored.
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
            case R.id.weltbild:
                // Both link buttons pass a fixed web address to Utils.openWebsite, and this screen
                // stays open.
                Utils.openWebsite("https://ebooks.example/ebooks/stories", this);
                break;
            case R.id.livelystory:
                Utils.openWebsite("https://shop.example/shop/", this);
                break;

            case R.id.login:
                login();
                break;
        }
    }

    /**
     * Passes to the viewmodel: the UserId & the Password.
     * Shows a loading indicator.
     */
    public void login() {
        // The loading view stays visible until the observer receives a result. Blank input gets
        // its result at once from the view model, so in that case it hides again immediately.
        hideSoftKeyboard();
        loading.setVisibility(View.VISIBLE);
        viewModel.login(username.getText().toString(), password.getText().toString());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item goes back, and the item is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
