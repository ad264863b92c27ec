/*
 * Drives MainActivity through its whole form flow under Robolectric. The flow covers filling
 * fields, picking an image and asking for storage permission. It also covers writing the PDF to
 * shared storage and reading it back with PDFBox, and the countdown, interstitial and success
 * dialog that follow a save. Shared helpers open the form with a template id, fill the eight
 * fields, answer the picker and permission prompts, and find the snackbar. Tests chain them in the
 * order the app needs: pick before generate, and idle before reading dialogs.
 */
package com.telrevo.frontpagemaker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.internal.ads.ud;
import com.google.android.material.snackbar.SnackbarContentLayout;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {
    /**
     * The content uri the picker answers with; pick registers a PNG stream under it so the
     * activity can open it.
     */
    static final Uri PICKED = Uri.parse("content://media/external/images/media/7");

    static MainActivity open(int templateId) {
        // The form takes its template from the templateId extra, given as a drawable resource id.
        Intent intent = new Intent().putExtra("templateId", templateId);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * This order is the order in which generatePdf checks for empty fields, and
     * theFirstEmptyFieldInOrderIsRequired relies on it.
     */
    static EditText[] fieldsInCheckOrder(MainActivity activity) {
        return new EditText[]{activity.schoolInput, activity.sessionInput, activity.topicInput, activity.subjectInput,
                activity.submittedByInput, activity.submittedToInput, activity.rollNoInput, activity.classInput};
    }

    static void fill(MainActivity activity) {
        // One text per field in the same order, eight in all; the text at index 4 (submitted by)
        // begins the saved file's name.
        String[] texts = {"Green Valley School", "2025-26", "Solar Energy", "Physics", "Asha", "Mr Rao", "17", "X-B"};
        EditText[] fields = fieldsInCheckOrder(activity);
        for (int i = 0; i < fields.length; i++) {
            fields[i].setText(texts[i]);
        }
    }

    /** Select Image, and the picker answers with PICKED (a PNG) or, when resultCode isn't OK, nothing. */
    static void pick(MainActivity activity, int resultCode) {
        activity.selectImageButton.performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("image/*", request.intent.getType());
        assertEquals(1, request.requestCode);
        // The picked content is template_9_1's PNG, which the PDF test later finds as the second
        // image by its top-left pixel.
        InputStream png = activity.getResources().openRawResource(R.drawable.template_9_1);
        shadowOf(activity.getContentResolver()).registerInputStream(PICKED, png);
        // The result carries PICKED whatever resultCode is; with a non-OK code the activity falls
        // back to its template10 resource uri despite that data.
        shadowOf(activity).receiveResult(request.intent, resultCode, new Intent().setData(PICKED));
    }

    /** Generate, and the system grants or denies the storage permission. */
    static void generate(MainActivity activity, int answer) {
        activity.generatePdfButton.performClick();
        // answer returns the request it answered, so this also checks that Generate asked for
        // write storage first.
        assertEquals("android.permission.WRITE_EXTERNAL_STORAGE", answer(activity, answer).requestedPermissions[0]);
    }

    static CharSequence title(AlertDialog dialog) {
        return shadowOf(dialog).getTitle();
    }

    static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    static SnackbarContentLayout snackbar(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The snackbar is taken to be the last child of the content frame; when none is attached,
        // that child is something else and null comes back.
        View last = content.getChildAt(content.getChildCount() - 1);
        return last instanceof ViewGroup && ((ViewGroup) last).getChildAt(0) instanceof SnackbarContentLayout
                ? (SnackbarContentLayout) ((ViewGroup) last).getChildAt(0) : null;
    }

    @Test
    public void theFormHasItsFieldsAndRequestsAds() {
        MainActivity activity = open(R.drawable.template_1_1);
        for (EditText field : fieldsInCheckOrder(activity)) {
            assertNotNull(field.getHint());
        }
        assertEquals("Ad", ((TextView) activity.findViewById(R.id.adView)).getText().toString());
        // Idling lets the interstitial load finish; after it, an ad is held and the loading flag
        // is cleared.
        idle();
        assertNotNull(activity.interstitialAd);
        assertFalse(activity.interstitialLoading);
    }

    @Test
    public void aPickedImageMarksTheButtonAndACancelledPickFallsBack() {
        MainActivity activity = open(R.drawable.template_1_1);
        pick(activity, Activity.RESULT_OK);
        assertEquals("Image Selected", activity.selectImageButton.getText().toString());
        assertEquals(activity.getColor(R.color.image_selected), ((ColorDrawable) activity.selectImageButton.getBackground()).getColor());
        assertTrue(activity.hasSelectedImage);
        assertEquals(PICKED, activity.selectedImageUri);

        pick(activity, Activity.RESULT_CANCELED);
        assertFalse(activity.hasSelectedImage);
        // A cancelled pick clears the selection and points the uri at the template10 drawable
        // rather than leaving PICKED.
        assertEquals("android.resource://com.telrevo.frontpagemaker/drawable/template10", activity.selectedImageUri.toString());
    }

    @Test
    public void theFirstEmptyFieldInOrderIsRequired() {
        MainActivity activity = open(R.drawable.template_1_1);
        for (EditText field : fieldsInCheckOrder(activity)) {
            // Each pass fills one more field, so the error moves to the next field in order; all
            // eight calls hit an empty field, and no row is ever inserted.
            activity.generatePdf();
            assertEquals("Required", field.getError());
            assertTrue(field.isFocused());
            field.setText("x");
        }
        assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void grantedStorageSavesTheFrontPageAsAPdf() throws Exception {
        MainActivity activity = open(R.drawable.template_2_1);
        fill(activity);
        pick(activity, Activity.RESULT_OK);
        // Fields and image are set before Generate because the grant starts the save at once.
        generate(activity, PackageManager.PERMISSION_GRANTED);

        assertTrue(ShadowToast.showedToast("Generating Front Page..."));
        ContentResolver resolver = activity.getContentResolver();
        Uri files = MediaStore.Files.getContentUri("external_primary");
        Uri pdf;
        try (Cursor row = resolver.query(files, new String[]{"_id", "_display_name", "relative_path", "mime_type"}, null, null, null)) {
            // moveToLast takes the newest row, the PDF just saved; its display name is the
            // submitted-by text followed by digits and .pdf.
            assertTrue(row.moveToLast());
            assertTrue(row.getString(1).matches("Asha\\d+\\.pdf"));
            assertEquals("Documents/Front Page Maker/", row.getString(2));
            assertEquals("application/pdf", row.getString(3));
            assertTrue(activity.savedPdfPath.endsWith("/Documents/Front Page Maker/" + row.getString(1)));
            pdf = Uri.withAppendedPath(files, row.getString(0));
        }
        try (InputStream in = resolver.openInputStream(pdf); PDDocument document = Loader.loadPDF(in.readAllBytes())) {
            assertEquals(1, document.getNumberOfPages());
            // 595 points is the A4 page width, checked to within a tenth of a point.
            assertEquals(595, document.getPage(0).getMediaBox().getWidth(), 0.1);
            String text = new PDFTextStripper().getText(document);
            // The labels are padded to line up, so each expected line includes the exact spacing
            // the page uses.
            for (String expected : new String[]{"Green Valley School", "2025-26", "Solar Energy", "Physics",
                    "Submitted By  :    Asha", "Submitted To  :    Mr Rao", "Roll No.      :    17", "Class         :    X-B", "Date of Submission :"}) {
                assertTrue(expected, text.contains(expected));
            }
            // The page's images: the tapped template over the page, then the picked image.
            List<PDImageXObject> images = new ArrayList<>();
            PDResources resources = document.getPage(0).getResources();
            for (org.apache.pdfbox.cos.COSName name : resources.getXObjectNames()) {
                images.add((PDImageXObject) resources.getXObject(name));
            }
            assertEquals(2, images.size());
            // Each embedded image is matched by its top-left pixel against the decoded resource;
            // masking with 0xFFFFFF drops alpha and compares RGB only.
            int[] expectedColours = {R.drawable.template_2_1, R.drawable.template_9_1};
            for (int i = 0; i < 2; i++) {
                int colour = BitmapFactory.decodeResource(activity.getResources(), expectedColours[i]).getPixel(0, 0);
                assertEquals(colour & 0xFFFFFF, images.get(i).getImage().getRGB(0, 0) & 0xFFFFFF);
            }
            // The picked image is embedded 150 pixels wide.
            assertEquals(150, images.get(1).getWidth());
        }
    }

    @Test
    public void belowApi29TheFileIsWrittenOnlyAfterThePermissionCheck() throws Exception {
        MainActivity activity = open(R.drawable.template_1_1);
        fill(activity);
        // Faking API 28 sends the save down the file path for older systems; the finally sets 35
        // again so later tests in the process do not run as API 28.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            generate(activity, PackageManager.PERMISSION_GRANTED);
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            // After the first grant the path is still empty, because the activity asks again for
            // both storage permissions before writing.
            assertEquals("", activity.savedPdfPath);

            // The user grants both in the prompt, and the save goes on.
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
            answer(activity, PackageManager.PERMISSION_GRANTED);
            // The file is read straight from disk: its parent must be outputDirectory and its
            // first four bytes the PDF header.
            byte[] pdf = java.nio.file.Files.readAllBytes(new File(activity.savedPdfPath).toPath());
            assertTrue(new File(activity.savedPdfPath).getParentFile().equals(activity.outputDirectory));
            assertEquals("%PDF", new String(pdf, 0, 4, "US-ASCII"));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    @Test
    public void deniedStorageShowsTheSnackbarWhoseEnableAsksAgain() {
        MainActivity activity = open(R.drawable.template_1_1);
        fill(activity);
        // A denial shows a toast and a Permission Required snackbar whose Enable action uses the
        // snackbar_action colour.
        generate(activity, PackageManager.PERMISSION_DENIED);
        assertEquals("Storage permission is required to save the Front Page.", ShadowToast.getTextOfLatestToast());
        SnackbarContentLayout bar = snackbar(activity);
        assertEquals("Permission Required", bar.getMessageView().getText().toString());
        assertEquals("Enable", bar.getActionView().getText().toString());
        assertEquals(activity.getColor(R.color.snackbar_action), bar.getActionView().getCurrentTextColor());

        // Enable dismisses the snackbar and asks for read and write under request code 10, which
        // answer then denies.
        bar.getActionView().performClick();
        assertNull(snackbar(activity));
        ShadowToast.reset();
        ShadowActivity.PermissionsRequest again = answer(activity, PackageManager.PERMISSION_DENIED);
        assertEquals(10, again.requestCode);
        assertEquals(2, again.requestedPermissions.length);
        assertEquals("Storage permission is required to save the Front Page.", ShadowToast.getTextOfLatestToast());
        assertNotNull(snackbar(activity));
        // After 3000 ms the second snackbar is gone, so it lasts no longer than that.
        idleFor(3000);
        assertNull(snackbar(activity));

        // A single grant result against the two permissions is enough for the save to start.
        activity.onRequestPermissionsResult(10, again.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(ShadowToast.showedToast("Generating Front Page..."));
    }

    @Test
    public void aHeldAdShowsAfterTheCountdownThenSavesAlternate() {
        MainActivity activity = open(R.drawable.template_1_1);
        // Idling first lets the interstitial load; with no ad held, the save would skip the
        // countdown, as the failed-load test shows.
        idle();
        ud firstAd = activity.interstitialAd;
        fill(activity);
        generate(activity, PackageManager.PERMISSION_GRANTED);
        AlertDialog countdown = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Ad starts in 3...", shadowOf(countdown).getMessage().toString());
        // 3000 ms covers the three one-second ticks, and the ad is shown and dismissed within the
        // same idle.
        idleFor(3000);
        assertFalse(countdown.isShowing());

        // The ad showed and was dismissed: the next ad is requested and the success dialog opens.
        AlertDialog success = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("PDF Saved successfully at :", title(success).toString());
        assertEquals(activity.savedPdfPath, shadowOf(success).getMessage().toString());
        assertEquals("PDF generated at : " + activity.savedPdfPath, ShadowToast.getTextOfLatestToast());
        click(success, DialogInterface.BUTTON_POSITIVE);
        assertFalse(success.isShowing());
        assertNotNull(activity.interstitialAd);
        // Dismissal requests a fresh ad, so a different object is held afterwards.
        assertNotSame(firstAd, activity.interstitialAd);

        // The next save opens the success dialog at once, and the one after counts down again.
        generate(activity, PackageManager.PERMISSION_GRANTED);
        assertEquals("PDF Saved successfully at :", title(ShadowAlertDialog.getLatestAlertDialog()).toString());
        // The ad requested after the last dismissal is held again, so this third save goes back to
        // the countdown.
        generate(activity, PackageManager.PERMISSION_GRANTED);
        assertEquals("Ad starts in 3...", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void aCancelledCountdownOrAnAdThatFailsStillOpensTheSuccessDialog() {
        MainActivity activity = open(R.drawable.template_1_1);
        idle();
        fill(activity);
        generate(activity, PackageManager.PERMISSION_GRANTED);
        // Cancel goes through AdHelper.onCountdownCancelled, which opens the success dialog with
        // no ad.
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("PDF Saved successfully at :", title(ShadowAlertDialog.getLatestAlertDialog()).toString());
        // The cancel left no tick pending: after 3000 ms the held ad is still there, not shown.
        idleFor(3000);
        assertNotNull(activity.interstitialAd);

        // An ad that was shown before fails to show.
        activity.interstitialAd.show(activity);
        // showAdDialog is called directly so the countdown ends on the already used ad; its
        // failure to show still opens the success dialog and drops the ad.
        activity.showAdDialog();
        idleFor(3000);
        assertEquals("PDF Saved successfully at :", title(ShadowAlertDialog.getLatestAlertDialog()).toString());
        assertNull(activity.interstitialAd);

        // With no ad held, showAdDialog goes to the success dialog at once.
        activity.showAdDialog();
        assertEquals("PDF Saved successfully at :", title(ShadowAlertDialog.getLatestAlertDialog()).toString());
    }

    @Test
    public void aFailedAdLoadLeavesNoAdSoTheSaveShowsSuccessAtOnce() {
        // Going offline before open makes the first ad load fail; the idle then lets that failure
        // clear interstitialLoading.
        offline();
        MainActivity activity = open(R.drawable.template_1_1);
        idle();
        assertNull(activity.interstitialAd);
        assertFalse(activity.interstitialLoading);
        fill(activity);
        generate(activity, PackageManager.PERMISSION_GRANTED);
        assertEquals("PDF Saved successfully at :", title(ShadowAlertDialog.getLatestAlertDialog()).toString());
    }

    @Test
    public void aboutAndShareFromTheMenu() {
        MainActivity activity = open(R.drawable.template_1_1);
        shadowOf(activity).clickMenuItem(R.id.about);
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("About", title(about).toString());
        String message = shadowOf(about).getMessage().toString();
        // The About message must contain each of these four string resources.
        for (int id : new int[]{R.string.app_name, R.string.app_description, R.string.app_version, R.string.saved_at}) {
            assertTrue(message.contains(activity.getString(id)));
        }
        click(about, DialogInterface.BUTTON_POSITIVE);
        assertFalse(about.isShowing());

        shadowOf(activity).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the share intent, whose text must contain this package's store
        // listing.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.telrevo.frontpagemaker"));
    }
}
