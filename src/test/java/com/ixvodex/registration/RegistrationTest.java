/*
 * Walks the registration and photo-editing screens under Robolectric against AppTestCase's test
 * server. The first two tests chain screens end to end: open() builds each one from the intent the
 * previous one started, and picker and album results are handed back through receiveResult. The
 * other tests start a single step with step(), which first saves a ProfileData as the current
 * profile so the step reads it while being created. Checks read the step's widgets, the toasts and
 * dialogs shown, the locally stored profile and the profile the server ends up holding.
 */
package com.ixvodex.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.DragEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.crystal.crystalrangeseekbar.widgets.CrystalSeekbar;
import com.ixvodex.AppTestCase;
import com.ixvodex.R;
import com.ixvodex.main.MainActivity;
import com.ixvodex.model.AccountStatus;
import com.ixvodex.model.Photo;
import com.ixvodex.model.Profile;
import com.ixvodex.persistence.ProfileData;
import com.ixvodex.photo.facebook.FacebookAlbumActivity;
import com.ixvodex.registration.ok.all.AllOkRegistrationActivity;
import com.ixvodex.registration.profile.edit.EditProfileOnRegistrationActivity;
import com.ixvodex.util.PermissionHelper;
import com.ixvodex.util.PhotoHelper;
import com.ixvodex.util.ui.TextViewChecked;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

public class RegistrationTest extends AppTestCase {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void newUserFillsEveryStepAndReachesMainWithItsProfileOnTheServer() throws Exception {
        String account = newAccount();
        Intent next = signIn(account);
        // The id the server holds for the signed-in account, used below to read its stored profile
        // and status.
        String userId = server.userIdOf("uid-" + account);

        ProfileRegistrationStepOneActivity one = open(next, ProfileRegistrationStepOneActivity.class);
        // Bar positions map to values. Height is 1.40 m plus the position in centimetres, so 35
        // gives 1.75 m; weight is 40 kg plus the position, so 30 gives 70 kg, as the end of the
        // test checks.
        one.<CrystalSeekbar>findViewById(R.id.heightPicker).setMinStartValue(35).apply();
        one.<CrystalSeekbar>findViewById(R.id.weightPicker).setMinStartValue(30).apply();
        click(one.findViewById(R.id.buttonNextStep));

        ProfileRegistrationStepTwoActivity two = open(nextStartedActivity(one), ProfileRegistrationStepTwoActivity.class);
        // textViewChecked2 picks FEMALE as own gender and textViewChecked3 picks MALE as sought
        // gender, as asserted at the end.
        click(two.findViewById(R.id.textViewChecked2));
        click(two.findViewById(R.id.textViewChecked3));
        click(two.findViewById(R.id.buttonNextStep));

        ProfileRegistrationStepThreeActivity three = open(nextStartedActivity(two), ProfileRegistrationStepThreeActivity.class);
        // Position 51 ends up as a maximum distance of 50, and the range as ages 25 to 40.
        three.<CrystalSeekbar>findViewById(R.id.seekBar).setMinStartValue(51).apply();
        three.<CrystalRangeSeekbar>findViewById(R.id.rangeBar).setMinStartValue(25).setMaxStartValue(40).apply();
        click(three.findViewById(R.id.buttonNextStep));

        ProfileRegistrationSummaryActivity summary = open(nextStartedActivity(three), ProfileRegistrationSummaryActivity.class);
        summary.<EditText>findViewById(R.id.editText_texto_apresentacao).setText("Gosto de trilhas");
        click(summary.findViewById(R.id.buttonNextStep));

        ProfileRegistrationStepFourActivity four = open(nextStartedActivity(summary), ProfileRegistrationStepFourActivity.class);
        // Granted before the click, so step four goes on to step six instead of asking for the
        // permissions.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(four.findViewById(R.id.facebookButton));

        ProfileRegistrationStepSixActivity six = open(nextStartedActivity(four), ProfileRegistrationStepSixActivity.class);
        // Step six opens PhotoHelper's chooser, which is answered with a file Uri as the picked
        // picture. The wait covers that picture being stored in the local profile.
        ShadowActivity.IntentForResult chooser = pickerOf(six);
        shadowOf(six).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picture()));
        waitFor("the photo stored", () -> ProfileData.getCurrentProfileData().getPhotos().size() == 1);
        click(six.findViewById(R.id.buttonNextStep));

        ProfileRegistrationStepSevenActivity seven = open(nextStartedActivity(six), ProfileRegistrationStepSevenActivity.class);
        click(seven.findViewById(R.id.buttonNextStep));

        AllOkRegistrationActivity allOk = open(nextStartedActivity(seven), AllOkRegistrationActivity.class);
        // Step seven closes once its submit succeeds, and the account is then ACTIVE both on the
        // server and in the local profile.
        assertTrue(seven.isFinishing());
        assertEquals(AccountStatus.ACTIVE, server.status(userId));
        assertEquals("ACTIVE", ProfileData.getCurrentProfileData().getStatus());
        click(allOk.findViewById(R.id.allOkNextButton));

        EditProfileOnRegistrationActivity edit = open(nextStartedActivity(allOk), EditProfileOnRegistrationActivity.class);
        // The edit screen shows the name the server holds.
        assertEquals(server.profileOf(userId).getName(), edit.<TextView>findViewById(R.id.nameTextView).getText().toString());
        click(edit.findViewById(R.id.editProfileDoneButton));
        assertEquals(MainActivity.class.getName(), nextStartedActivity(edit).getComponent().getClassName());
        assertTrue(edit.isFinishing());

        // Every choice made along the way must be in the server profile. The photo keeps its file:
        // Uri because picture() writes a local temp file.
        Profile profile = server.profileOf(userId);
        assertEquals(1.75, profile.getProfileBasicData().getHeight(), 0.001);
        assertEquals(Integer.valueOf(70), profile.getProfileBasicData().getWeight());
        assertEquals("FEMALE", profile.getProfileBasicData().getGender());
        assertEquals("Gosto de trilhas", profile.getProfileBasicData().getAbout());
        assertEquals("MALE", profile.getPreferences().getSeekGender());
        assertEquals("VIRTUAL", profile.getPreferences().getSiteType());
        assertEquals(Integer.valueOf(50), profile.getPreferences().getMaxDistance());
        assertEquals(Integer.valueOf(25), profile.getPreferences().getMinAgeSeek());
        assertEquals(Integer.valueOf(40), profile.getPreferences().getMaxAgeSeek());
        assertEquals(1, profile.getPhotos().size());
        assertTrue(profile.getPhotos().get(0).getUrl().startsWith("file:"));
    }

    @Test
    public void photosEditedFromSettingsAreSwappedRemovedAddedFromFacebookAndSaved() throws Exception {
        String account = newAccount();
        // Signs in as an existing active user whose server profile already has photos; the first
        // photo's URL must survive the edits.
        String userId = server.addUser("uid-" + account, server.newProfile("Bia", 28, "FEMALE", "MALE"), AccountStatus.ACTIVE, null, null);
        String kept = server.profileOf(userId).getPhotos().get(0).getUrl();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, signIn(account)).setup().get();
        ((AHBottomNavigation) main.findViewById(R.id.ahBottomNavigation)).setCurrentItem(2);
        waitFor("the settings tab", () -> main.findViewById(R.id.profileCircleImageView) != null);
        click(main.findViewById(R.id.profileCircleImageView));

        ProfileRegistrationStepSixActivity six = open(nextStartedActivity(main), ProfileRegistrationStepSixActivity.class);
        // Reached from settings, step six is in edit mode, where its button reads save.
        assertEquals(app.getString(R.string.save), ((Button) six.findViewById(R.id.buttonNextStep)).getText().toString());
        // The second slot's remove button appears only once the stored photos are shown.
        waitFor("the stored photos", () -> six.findViewById(R.id.removePhotoButton2).getVisibility() == View.VISIBLE);
        View first = six.findViewById(R.id.profileImage1);
        // A long click starts the drag, and dropping the first slot's view on the second slot
        // swaps the two photos.
        assertTrue(first.performLongClick());
        six.findViewById(R.id.profileImage2).dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP)
                .setLocalState(first).setClipData(ClipData.newPlainText("slot", "0")).build());
        // After the swap, the first slot holds the other stored photo. Removing it leaves the kept
        // photo first and frees the second slot for the album pick.
        click(six.findViewById(R.id.removePhotoButton1));
        click(six.findViewById(R.id.addPhotoButton2));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.facebookGalleryButton));
        ShadowActivity.IntentForResult album = shadowOf(six).getNextStartedActivityForResult();
        assertEquals(FacebookAlbumActivity.class.getName(), album.intent.getComponent().getClassName());
        // The album's result carries the picked file Uri under SELECTED_PHOTOS, the way the album
        // screen returns it.
        shadowOf(six).receiveResult(album.intent, Activity.RESULT_OK, new Intent().putExtra(FacebookAlbumActivity.SELECTED_PHOTOS, picture()));
        waitFor("the uploaded photo", () -> six.findViewById(R.id.removePhotoButton2).getVisibility() == View.VISIBLE);
        click(six.findViewById(R.id.buttonNextStep));

        waitFor("the saved profile", six::isFinishing);
        List<Photo> photos = server.profileOf(userId).getPhotos();
        // Two photos are saved: the kept one first, then the new local file.
        assertEquals(2, photos.size());
        assertEquals(kept, photos.get(0).getUrl());
        assertTrue(photos.get(1).getUrl().startsWith("file:"));
    }

    @Test
    public void aFailedSaveHidesTheLoadingAndKeepsTheStepOpen() {
        // Requests now go under an extra "missing/" segment. The save is refused, which must show
        // the generic error and keep the step open.
        System.setProperty("ixvodex.api.url", System.getProperty("ixvodex.api.url") + "missing/");
        ProfileRegistrationSummaryActivity refused = step(ProfileRegistrationSummaryActivity.class, new ProfileData(), true);
        click(refused.findViewById(R.id.buttonNextStep));
        waitFor("the refusal", () -> app.getString(R.string.generic_error_message).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(refused.isFinishing());

        // After pointAtAClosedPort the request cannot complete. The loading dialog shown on click
        // must be hidden again, and the step must stay open.
        pointAtAClosedPort();
        ProfileData stored = new ProfileData();
        stored.setSummary("Oi");
        ProfileRegistrationSummaryActivity summary = step(ProfileRegistrationSummaryActivity.class, stored, true);

        click(summary.findViewById(R.id.buttonNextStep));

        android.app.Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        waitFor("the loading hidden", () -> !loading.isShowing());
        assertFalse(summary.isFinishing());
    }

    @Test
    public void deniedCameraExplainsSkipGoesToStepSevenAndARefusedSubmitStaysThere() {
        // Step four starts from an empty stored profile.
        new ProfileData().save();
        ProfileRegistrationStepFourActivity four = Robolectric.buildActivity(ProfileRegistrationStepFourActivity.class).setup().get();
        click(four.findViewById(R.id.facebookButton));
        // With both permissions denied, the step explains in a dialog why photos need them.
        four.onRequestPermissionsResult(PermissionHelper.REQUEST_CODE_CAMERA,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(app.getString(R.string.photoPermissionExplanation),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        // Skipping the photo goes to step seven, whose submit is then refused; it must toast the
        // error and stay open.
        click(four.findViewById(R.id.skipPhoto));
        ProfileRegistrationStepSevenActivity seven = open(nextStartedActivity(four), ProfileRegistrationStepSevenActivity.class);
        click(seven.findViewById(R.id.buttonNextStep));
        waitFor("the submit error", () -> app.getString(R.string.stepSevenSubmitError).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(seven.isFinishing());
    }

    @Test
    public void stepTwoWarnsOfTheFirstMissingAnswerAndMovesOnOnlyWithBoth() {
        ProfileRegistrationStepTwoActivity two = step(ProfileRegistrationStepTwoActivity.class, new ProfileData(), false);

        // With nothing picked, the own-gender warning comes first; with only the gender picked,
        // the sought-gender warning follows. No step is started until both are set.
        click(two.findViewById(R.id.buttonNextStep));
        assertEquals(app.getString(R.string.alertFromGender), ShadowToast.getTextOfLatestToast());
        click(two.findViewById(R.id.textViewChecked));
        click(two.findViewById(R.id.buttonNextStep));
        assertEquals(app.getString(R.string.alertFromSeekGender), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(two).getNextStartedActivity());

        // textViewChecked gave MALE as own gender, and textViewChecked5 gives BOTH as sought
        // gender.
        click(two.findViewById(R.id.textViewChecked5));
        click(two.findViewById(R.id.buttonNextStep));
        assertEquals(ProfileRegistrationStepThreeActivity.class.getName(),
                shadowOf(two).getNextStartedActivity().getComponent().getClassName());
        ProfileData saved = ProfileData.getCurrentProfileData();
        assertEquals("MALE", saved.getGender());
        assertEquals("BOTH", saved.getSeekGender());
    }

    @Test
    public void stepTwoSiteTypeChangesOnlyWithLocationAndDeniedForcesVirtual() {
        ProfileData stored = new ProfileData();
        stored.setGender("FEMALE");
        stored.setSeekGender("MALE");
        stored.setSiteType("REAL");
        // With location granted, the stored REAL site type shows as option 1 and can be changed,
        // here to option 3, which is stored as BOTH, while the stored gender is kept.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ProfileRegistrationStepTwoActivity two = step(ProfileRegistrationStepTwoActivity.class, stored, false);
        assertTrue(two.<TextViewChecked>findViewById(R.id.textViewChecked2).isChecked());
        assertTrue(two.<TextViewChecked>findViewById(R.id.siteTypeOption1).isChecked());
        click(two.findViewById(R.id.siteTypeOption3));
        click(two.findViewById(R.id.buttonNextStep));
        assertEquals("BOTH", ProfileData.getCurrentProfileData().getSiteType());
        assertEquals("FEMALE", ProfileData.getCurrentProfileData().getGender());

        // Without location, the site type is stored as VIRTUAL even though option 1 is clicked.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // A fresh step reads the profile the previous step saved.
        two = Robolectric.buildActivity(ProfileRegistrationStepTwoActivity.class).setup().get();
        click(two.findViewById(R.id.siteTypeOption1));
        click(two.findViewById(R.id.buttonNextStep));
        assertEquals("VIRTUAL", ProfileData.getCurrentProfileData().getSiteType());
    }

    @Test
    @Config(qualifiers = "pt-rBR")
    public void stepOneOffersMaskedHeightsAndWeightsAndRestoresTheStoredOnes() {
        ProfileRegistrationStepOneActivity one = step(ProfileRegistrationStepOneActivity.class, new ProfileData(), false);
        CrystalSeekbar heightBar = one.findViewById(R.id.heightPicker);
        CrystalSeekbar weightBar = one.findViewById(R.id.weightPicker);
        TextView height = one.findViewById(R.id.heighText);
        TextView weight = one.findViewById(R.id.weighText);
        // A new profile starts at 1,80 m and 90 kg, which are positions 40 and 50. The bars'
        // maxima give 2,20 m and 139 kg.
        assertEquals("1,80 m", height.getText().toString());
        assertEquals("90 kg", weight.getText().toString());
        heightBar.setMinStartValue(heightBar.getMaxValue()).apply();
        weightBar.setMinStartValue(weightBar.getMaxValue()).apply();
        assertEquals("2,20 m", height.getText().toString());
        assertEquals("139 kg", weight.getText().toString());

        // Positions 22 and 18 give 1.40 + 0.22 = 1,62 m and 40 + 18 = 58 kg. These are stored as
        // 1.62 and 58 and shown again by a fresh step.
        heightBar.setMinStartValue(22).apply();
        weightBar.setMinStartValue(18).apply();
        assertEquals("1,62 m", height.getText().toString());
        assertEquals("58 kg", weight.getText().toString());
        click(one.findViewById(R.id.buttonNextStep));
        assertEquals(1.62, ProfileData.getCurrentProfileData().getHeight(), 0.001);
        assertEquals(Integer.valueOf(58), ProfileData.getCurrentProfileData().getWeight());

        one = Robolectric.buildActivity(ProfileRegistrationStepOneActivity.class).setup().get();
        assertEquals("1,62 m", ((TextView) one.findViewById(R.id.heighText)).getText().toString());
        assertEquals("58 kg", ((TextView) one.findViewById(R.id.weighText)).getText().toString());
    }

    @Test
    public void stepThreeAndTheSummaryShowTheStoredValuesAndStoreThemBack() {
        ProfileData stored = new ProfileData();
        stored.setMaxDistance(30);
        stored.setMinAgeSeek(20);
        stored.setMaxAgeSeek(35);
        stored.setSummary("Oi, tudo bem?");
        ProfileRegistrationStepThreeActivity three = step(ProfileRegistrationStepThreeActivity.class, stored, false);
        // The stored 30, 20 and 35 appear as the distance and the two age bounds, and are saved
        // back unchanged.
        assertEquals("30 km", ((TextView) three.findViewById(R.id.textView20)).getText().toString());
        assertEquals("20", ((TextView) three.findViewById(R.id.minAge)).getText().toString());
        assertEquals("35", ((TextView) three.findViewById(R.id.maxAge)).getText().toString());
        click(three.findViewById(R.id.buttonNextStep));
        ProfileData saved = ProfileData.getCurrentProfileData();
        assertEquals(Integer.valueOf(30), saved.getMaxDistance());
        assertEquals(Integer.valueOf(20), saved.getMinAgeSeek());
        assertEquals(Integer.valueOf(35), saved.getMaxAgeSeek());

        // The summary shows the stored text, then saves the edited text before starting step four.
        ProfileRegistrationSummaryActivity summary = open(shadowOf(three).getNextStartedActivity(), ProfileRegistrationSummaryActivity.class);
        EditText text = summary.findViewById(R.id.editText_texto_apresentacao);
        assertEquals("Oi, tudo bem?", text.getText().toString());
        text.setText("Gosto de cinema");
        click(summary.findViewById(R.id.buttonNextStep));
        assertEquals("Gosto de cinema", ProfileData.getCurrentProfileData().getSummary());
        assertEquals(ProfileRegistrationStepFourActivity.class.getName(),
                shadowOf(summary).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editProfileMasksHeightAndWeightAsTheyAreTyped() {
        EditProfileOnRegistrationActivity edit = Robolectric.buildActivity(EditProfileOnRegistrationActivity.class).setup().get();
        // Runs whatever setup posted to the main looper before typing starts.
        ShadowLooper.idleMainLooper();
        EditText height = edit.findViewById(R.id.heightEditText);
        EditText weight = edit.findViewById(R.id.weightEditText);

        // Height mask: the first digit gets a comma added, a typed dot is dropped, and the third
        // digit completes the value with an m suffix. Further digits are ignored; deleting "5m"
        // leaves 1,8 to be completed again.
        assertEquals("1,", type(height, "1"));
        assertEquals("1,", type(height, "."));
        assertEquals("1,8", type(height, "8"));
        assertEquals("1,85m", type(height, "5"));
        assertEquals("1,85m", type(height, "9"));
        height.getText().delete(height.length() - 2, height.length());
        assertEquals("1,8", height.getText().toString());
        assertEquals("1,82m", type(height, "2"));

        // Weight: two digits stay plain, and a third digit gets the kg suffix.
        assertEquals("70", type(weight, "70"));
        assertEquals("705kg", type(weight, "5"));
    }

    /** Types each character at the end of the field and returns the text it then shows. */
    private static String type(EditText field, String keys) {
        for (char key : keys.toCharArray()) {
            // Appending to the Editable one key at a time lets any text watcher react to each
            // character, as it would during typing.
            field.getText().append(key);
        }
        return field.getText().toString();
    }

    /** Stores the profile as the current one and opens the step on it. */
    private static <T extends Activity> T step(Class<T> type, ProfileData stored, boolean isEdition) {
        // Saved before the build, because the step reads the current profile while it is being
        // created.
        stored.save();
        T activity = Robolectric.buildActivity(type, new Intent().putExtra("isEdition", isEdition)).setup().get();
        // Runs anything the step posted during setup before the test touches it.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** A picture file, as the gallery or the Facebook album hands it back. */
    private static Uri picture() throws IOException {
        File picture = File.createTempFile("picture", ".png");
        // Three bytes, not a decodable image; only the file Uri is handed on.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        return Uri.fromFile(picture);
    }

    private static <T extends Activity> T open(Intent intent, Class<T> type) {
        // Checking the target first makes a wrong next screen fail by name instead of building the
        // wrong activity.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Waits for the photo chooser PhotoHelper opens for a result. */
    private static ShadowActivity.IntentForResult pickerOf(Activity activity) {
        // A one-element array, because the lambda can only capture effectively final locals.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        waitFor("the photo chooser", () -> {
            ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
            // Other started-for-result intents are taken off the queue and dropped; only the
            // request with PHOTO_PICKER_REQUEST is kept.
            if (next != null && next.requestCode == PhotoHelper.PHOTO_PICKER_REQUEST) {
                started[0] = next;
            }
            return started[0] != null;
        });
        return started[0];
    }
}
