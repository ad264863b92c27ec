/*
 * Collects eight text fields and an optional picked image, then draws them over a template bitmap
 * onto a single A4-sized PdfDocument page and saves that page as a PDF. onCreate binds the inputs,
 * puts ActionClickListener instances on the two buttons and starts the banner and interstitial ad
 * loads, and generatePdf validates, draws and writes the page. On API 29 and up the file goes
 * through a MediaStore insert. Below 29 it is written to a path under external storage after a
 * permission check, and the answer comes back through onRequestPermissionsResult, which reruns
 * generatePdf. After a save, the parity of adCounter picks between showAdDialog and
 * showSuccessDialog, which reports savedPdfPath.
 */
package com.telrevo.frontpagemaker;

import adhelper.AdHelper;

import adrequest.AdRequestData;

import app.frontpage.ActionClickListener;
import app.frontpage.AdDialogFragment;
import app.frontpage.DismissListener;
import app.frontpage.MainPermissionCallbacks;
import app.frontpage.RewardedAdLoadCallback;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.ud;
import com.google.android.material.snackbar.ActionWrapper;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.SnackbarManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public final class MainActivity extends AppCompatActivity {
   /**
    * Default for templateId when the launching intent has no "templateId" extra; generatePdf
    * passes templateId to BitmapFactory.decodeResource, so it is used as a drawable resource id.
    */
   public static final int DEFAULT_TEMPLATE_ID = 0;
   public Button generatePdfButton;
   public Button selectImageButton;
   public EditText schoolInput;
   public EditText sessionInput;
   public EditText topicInput;
   public EditText subjectInput;
   public EditText rollNoInput;
   public EditText submittedByInput;
   public EditText submittedToInput;
   public EditText classInput;
   /**
    * Template resource id, read once in onCreate and decoded again on every generatePdf call.
    */
   public int templateId;
   /**
    * Set only by onActivityResult; while false, generatePdf resets selectedImageUri to template10,
    * draws no picked image and starts the text block higher.
    */
   public boolean hasSelectedImage;
   /**
    * Registered in onCreate, because the Activity Result API requires registration before the
    * activity is started.
    */
   public ActivityResultLauncher permissionLauncher;
   /**
    * Starts as the template10 resource URI set in the constructor; generatePdf decodes it on every
    * run, even when nothing was picked.
    */
   public Uri selectedImageUri;
   /**
    * These eight strings are copied from the inputs at the start of each generatePdf call and read
    * by its layout and file-name code.
    */
   public String collegeName;
   public String session;
   public String topic;
   public String subject;
   public String rollNo;
   public String submittedBy;
   public String submittedTo;
   public String className;
   /**
    * Set in the constructor; both save branches build savedPdfPath from it, but only the pre-29
    * branch creates it with mkdirs.
    */
   public final File outputDirectory;
   public final String dataDirectoryPath;
   /**
    * Empty until the first save; showSuccessDialog shows it in both the toast and the dialog.
    */
   public String savedPdfPath;
   /**
    * Checked after each save: an even value goes to showAdDialog, and an odd value is incremented
    * and goes straight to showSuccessDialog.
    */
   public int adCounter;
   /**
    * Null until an ad is held; loadInterstitialAd requests one only while this is null, and
    * showAdDialog falls back to the success dialog while it is null.
    */
   public ud interstitialAd;
   /**
    * Set to true when a request starts; the save paths check it so that no second request starts
    * while one is pending.
    */
   public boolean interstitialLoading;
   public AdView adView;


   /**
    * Any request code other than 1 also takes the fallback branch. The button is recoloured and
    * relabelled only when a URI actually arrives.
    */
   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Any result but RESULT_OK, or a null intent, falls back to the
      // bundled template10 and clears hasSelectedImage. If the intent carries no URI,
      // hasSelectedImage still becomes true and the previous URI is kept.
      if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
         Uri imageUri = data.getData();
         if (imageUri != null) {
            this.selectedImageUri = imageUri;
            this.selectImageButton.setBackgroundColor(ContextCompat.getColor(this, R.color.image_selected));
            this.selectImageButton.setText("Image Selected");
         }

         this.hasSelectedImage = true;
      } else {
         this.hasSelectedImage = false;
         this.selectedImageUri = Uri.parse("android.resource://com.telrevo.frontpagemaker/drawable/template10");
      }

   }

   /**
    * setContentView must run before any findViewById, and registerForActivityResult must run here,
    * while the activity is still being created.
    */
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_main);
      this.adView = this.findViewById(R.id.adView);
      // The same builder-to-request steps are repeated in loadInterstitialAd for the interstitial.
      AdHelper adRequestBuilder = new AdHelper(14);
      AdRequestData adRequest = new AdRequestData(adRequestBuilder);
      this.adView.loadAd(adRequest);
      // Starts the interstitial request early; showAdDialog can use it only once interstitialAd is
      // non-null.
      this.loadInterstitialAd();
      ActivityResultContract permissionContract = new ActivityResultContract(2);
      MainPermissionCallbacks permissionCallbacks = new MainPermissionCallbacks(this);
      this.permissionLauncher = this.registerForActivityResult(permissionContract, permissionCallbacks);
      // Falls back to DEFAULT_TEMPLATE_ID when the extra is absent.
      this.templateId = this.getIntent().getIntExtra("templateId", DEFAULT_TEMPLATE_ID);
      this.schoolInput = this.findViewById(R.id.edt_school);
      this.sessionInput = this.findViewById(R.id.edt_session);
      this.topicInput = this.findViewById(R.id.edt_project);
      this.subjectInput = this.findViewById(R.id.edt_subject);
      this.rollNoInput = this.findViewById(R.id.edt_roll);
      this.submittedByInput = this.findViewById(R.id.edt_student);
      this.submittedToInput = this.findViewById(R.id.edt_submittedTo);
      this.classInput = this.findViewById(R.id.edt_class);
      this.generatePdfButton = this.findViewById(R.id.btnGeneratePdf);
      this.selectImageButton = this.findViewById(R.id.btnSelectImage);

      // Each listener carries its own index; a third instance with index 2 serves as the snackbar
      // action in showPermissionSnackbar.
      ActionClickListener clickListener = new ActionClickListener(this, 0);
      this.selectImageButton.setOnClickListener(clickListener);

      clickListener = new ActionClickListener(this, 1);
      this.generatePdfButton.setOnClickListener(clickListener);
   }

   @Override
   public final boolean onCreateOptionsMenu(Menu menu) {
      this.getMenuInflater().inflate(R.menu.main_menu, menu);
      return true;
   }

   /**
    * Both handled items still fall through to the superclass call, so its return value is what the
    * menu system receives.
    */
   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      int itemId = item.getItemId();
      if (itemId == R.id.about) {
         AlertDialog.Builder aboutBuilder = new AlertDialog.Builder(this);
         AlertController.AlertParams params = aboutBuilder.params;
         params.title = "About";
         StringBuilder message = new StringBuilder();
         String text = this.getString(R.string.app_name);
         // The message is assembled as HTML so that Html.fromHtml gives bold values and line
         // breaks in the dialog body.
         message = message.append("<br>App Name : <br><b>").append(text).append("</b><br><br>Description : <br><b>");
         text = this.getString(R.string.app_description);
         message = message.append(text).append("</b><br><br>Version:<br><b>");
         text = this.getString(R.string.app_version);
         message = message.append(text).append("</b><br><br>Saved At:<br><b>");
         text = this.getString(R.string.saved_at);
         String html = message.append(text).append("</b><br><br>Share for More Amazing Apps<b>").toString();
         params.message = Html.fromHtml(html);
         aboutBuilder.setButtonListener(new DismissListener(0));
         aboutBuilder.create();
         aboutBuilder.create().show();
      } else if (itemId == R.id.share) {
         // The shared text embeds a store listing URL built from this package name, so it follows
         // the installed package id.
         String storeLink = "https://play.google.com/store/apps/details?id=" + this.getPackageName();
         Intent shareIntent = new Intent("android.intent.action.SEND");
         shareIntent.setType("text/plain");
         shareIntent.putExtra("android.intent.extra.SUBJECT", "My App");
         StringBuilder shareText = new StringBuilder();
         String appName = this.getString(R.string.app_name);
         shareIntent.putExtra("android.intent.extra.TEXT", shareText.append("Check out this amazing app!!!\n*").append(appName).append("* to Create Front Page for school/college project or assignment. ").append(storeLink).toString());
         this.startActivity(Intent.createChooser(shareIntent, "Share via"));
      }

      return super.onOptionsItemSelected(item);
   }

   /**
    * Request code 10 matches the request made in generatePdf below API 29.
    */
   @Override
   public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      if (requestCode == 10) {
         // Only the first result is checked; an empty array, as from a cancelled request, counts
         // as not denied and reruns generatePdf, which checks the permissions again.
         if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
            Toast.makeText(this, "Storage permission is required to save the Front Page.", Toast.LENGTH_SHORT).show();
            this.showPermissionSnackbar();
         } else {
            this.generatePdf();
         }

      }
   }

   /**
    * Shows savedPdfPath twice, first as a toast and then in a dialog whose OK button uses
    * DismissListener(2).
    */
   public final void showSuccessDialog() {
      Toast.makeText(this, "PDF generated at : " + this.savedPdfPath, Toast.LENGTH_SHORT).show();
      AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
      AlertController.AlertParams params = dialogBuilder.params;
      params.title = "PDF Saved successfully at :";
      params.message = this.savedPdfPath;
      dialogBuilder.setPositiveButton("OK", new DismissListener(2));
      dialogBuilder.create();
      dialogBuilder.create().show();
   }

   /**
    * The null check stops a new request while an ad is already held; the loading flag is set
    * before the request so that the save paths see it at once.
    */
   public final void loadInterstitialAd() {
      if (this.interstitialAd == null) {
         this.interstitialLoading = true;
         AdHelper adRequestBuilder = new AdHelper(14);
         AdRequestData adRequest = new AdRequestData(adRequestBuilder);
         ud.a(this, "ca-app-pub-0000000000000000/0000000000", adRequest, new RewardedAdLoadCallback(this));
      }
   }



   /**
    * Builds and queues a "Permission Required" snackbar by hand. It finds a host view, inflates
    * the content layout from the theme attributes, attaches an "Enable" action, works out the
    * timeout and places the bar in the SnackbarManager queue.
    */
   public final void showPermissionSnackbar() {
      View view = this.findViewById(android.R.id.content);
      int[] themeAttrs = Snackbar.ATTRS;
      ViewGroup target = null;

      // Walk up to a CoordinatorLayout or the content frame; other FrameLayouts are kept as fallback
      while (true) {
         if (view instanceof CoordinatorLayout) {
            target = (ViewGroup)view;
            break;
         }

         if (view instanceof FrameLayout) {
            if (view.getId() == android.R.id.content) {
               target = (ViewGroup)view;
               break;
            }

            target = (ViewGroup)view;
         }

         if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof View) {
               view = (View)parent;
            } else {
               view = null;
            }
         }

         if (view == null) {
            break;
         }
      }

      // Reached only when no ancestor of the content view is a CoordinatorLayout or FrameLayout.
      if (target == null) {
         throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
      } else {
         Context context = target.getContext();
         LayoutInflater inflater = LayoutInflater.from(context);
         TypedArray styledAttrs = context.obtainStyledAttributes(themeAttrs);
         // The Material layout is used only when both theme attributes resolve; -1 marks a missing
         // attribute.
         int customSnackBarContentId = styledAttrs.getResourceId(0, -1);
         int customSnackBarContentLayoutId = styledAttrs.getResourceId(1, -1);
         styledAttrs.recycle();
         int contentId;
         if (customSnackBarContentId != -1 && customSnackBarContentLayoutId != -1) {
            contentId = R.layout.mtrl_layout_snackbar_include;
         } else {
            contentId = R.layout.design_layout_snackbar_include;
         }

         SnackbarContentLayout content = (SnackbarContentLayout)inflater.inflate(contentId, target, false);
         Snackbar snackBar = new Snackbar(context, target, content, content);
         ((SnackbarContentLayout)snackBar.view.getChildAt(0)).getMessageView().setText("Permission Required");
         // 0 is Snackbar.LENGTH_LONG; -1 is LENGTH_SHORT and -2 is LENGTH_INDEFINITE, which
         // explains the -2 sentinel in the timeout code below.
         snackBar.duration = 0;
         ActionClickListener enableListener = new ActionClickListener(this, 2);
         Button actionView = ((SnackbarContentLayout)snackBar.view.getChildAt(0)).getActionView();
         // The label is a non-empty literal, so the first branch always runs and the action button
         // is shown.
         if (!TextUtils.isEmpty("Enable")) {
            snackBar.hasAction = true;
            actionView.setVisibility(View.VISIBLE);
            actionView.setText("Enable");
            actionView.setOnClickListener(new ActionWrapper(snackBar, enableListener));
         } else {
            actionView.setVisibility(View.GONE);
            actionView.setOnClickListener(null);
            snackBar.hasAction = false;
         }

         // The action text colour is set after the button is made visible, through a fresh lookup
         // of the content child.
         int actionColor = ContextCompat.getColor(this, R.color.snackbar_action);
         ((SnackbarContentLayout)snackBar.view.getChildAt(0)).getActionView().setTextColor(actionColor);
         SnackbarManager barQueue = SnackbarManager.getInstance();
         // Worked case: on API 28 with duration 0, an action and touch exploration off, the
         // timeout is 0; with touch exploration on, it becomes -2 and the bar stays until it is
         // dismissed.
         int duration = snackBar.duration;
         int timeout = -2;
         // The timeout stays -2 only when the duration is -2. On API 29 and up it comes from
         // getRecommendedTimeoutMillis for icons and text, plus controls when there is an action.
         // Before 29, an action combined with touch exploration forces -2.
         if (duration != -2) {
            int sdkVersion = Build.VERSION.SDK_INT;
            AccessibilityManager accessibilityManager = snackBar.accessibilityManager;
            if (sdkVersion >= 29) {
               timeout = accessibilityManager.getRecommendedTimeoutMillis(duration, (snackBar.hasAction ? AccessibilityManager.FLAG_CONTENT_CONTROLS : 0) | AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT);
            } else {
               if (snackBar.hasAction && accessibilityManager.isTouchExplorationEnabled()) {
                  timeout = -2;
               } else {
                  timeout = duration;
               }

            }
         }

         // Under the manager lock: if this bar is already current, only its timeout is reset and
         // rescheduled; otherwise it becomes the next record, reusing the record when it is
         // already next.
         SnackbarManager.Callback callback = snackBar.callback;
         synchronized(barQueue.lock) {
            if (barQueue.isCurrent(callback)) {
               barQueue.currentBar.duration = timeout;
               barQueue.handler.removeCallbacksAndMessages(barQueue.currentBar);
               barQueue.scheduleTimeout(barQueue.currentBar);
            } else {
               SnackbarManager.SnackbarRecord record = barQueue.nextBar;
               boolean isNext;
               if (record != null && callback != null && record.callback.get() == callback) {
                  isNext = true;
               } else {
                  isNext = false;
               }

               if (isNext) {
                  barQueue.nextBar.duration = timeout;
               } else {
                  barQueue.nextBar = new SnackbarManager.SnackbarRecord(timeout, callback);
               }

               record = barQueue.currentBar;
               // Cancelling with event 4, Snackbar's consecutive-dismiss event, lets the current
               // bar leave; if there is none or it cannot be cancelled, the next bar is shown at
               // once.
               if (record == null || !barQueue.cancelBar(record, 4)) {
                  barQueue.currentBar = null;
                  barQueue.showNextBar();
               }
            }

         }
      }
   }

   /**
    * Shows the interstitial only when one is held; otherwise it goes straight to the same success
    * dialog the odd-counter path uses.
    */
   public final void showAdDialog() {
      if (this.interstitialAd == null) {
         this.showSuccessDialog();
      } else {
         AdDialogFragment dialogFragment = new AdDialogFragment();
         // The fragment is made non-cancelable both as a flag and on any dialog that already
         // exists, since mDialog may still be null here.
         dialogFragment.mCancelable = false;
         Dialog dialog = dialogFragment.mDialog;
         if (dialog != null) {
            dialog.setCancelable(false);
         }

         // AdHelper(this) is the listener the fragment reports to; its handling is outside this
         // class.
         dialogFragment.listener = new AdHelper(this);
         FragmentManager fm = mFragments.mHost.mFragmentManager;
         // These flags mark the fragment as shown by this call before the transaction adds it.
         dialogFragment.mDismissed = false;
         dialogFragment.mShownByMe = true;
         BackStackRecord fragmentTransaction = new BackStackRecord(fm);
         // Container id 0 adds the fragment with no view container, as a dialog fragment needs,
         // under the tag "AdDialogFragment"; commitInternal(false) commits without allowing state
         // loss.
         fragmentTransaction.doAddOp(0, dialogFragment, "AdDialogFragment", 1);
         fragmentTransaction.commitInternal(false);
      }
   }

   /**
    * Validates the inputs, draws one page and saves it through the branch for the running API
    * level. Each exit without a save either focuses the first empty field or waits for the
    * permission answer.
    */
   public final void generatePdf() {
      try {
         this.collegeName = this.schoolInput.getText().toString();
         this.session = this.sessionInput.getText().toString();
         this.topic = this.topicInput.getText().toString();
         this.subject = this.subjectInput.getText().toString();
         this.rollNo = this.rollNoInput.getText().toString();
         this.submittedBy = this.submittedByInput.getText().toString();
         this.submittedTo = this.submittedToInput.getText().toString();
         this.className = this.classInput.getText().toString();

         EditText invalidInput;
         // Fields are checked in this fixed order and only the first empty one gets the error. A
         // value of only spaces has non-zero length and passes.
         if (this.collegeName.length() == 0) {
            this.schoolInput.setError("Required");
            invalidInput = this.schoolInput;
         } else if (this.session.length() == 0) {
            this.sessionInput.setError("Required");
            invalidInput = this.sessionInput;
         } else if (this.topic.length() == 0) {
            this.topicInput.setError("Required");
            invalidInput = this.topicInput;
         } else if (this.subject.length() == 0) {
            this.subjectInput.setError("Required");
            invalidInput = this.subjectInput;
         } else if (this.submittedBy.length() == 0) {
            this.submittedByInput.setError("Required");
            invalidInput = this.submittedByInput;
         } else if (this.submittedTo.length() == 0) {
            this.submittedToInput.setError("Required");
            invalidInput = this.submittedToInput;
         } else if (this.rollNo.length() == 0) {
            this.rollNoInput.setError("Required");
            invalidInput = this.rollNoInput;
         } else if (this.className.length() == 0) {
            this.classInput.setError("Required");
            invalidInput = this.classInput;
         } else {
            // The template is decoded at its resource size and scaled to the page below.
            Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), this.templateId);
            if (!this.hasSelectedImage) {
               this.selectedImageUri = Uri.parse("android.resource://com.telrevo.frontpagemaker/drawable/template10");
            }

            ContentResolver contentResolver = this.getContentResolver();
            // 595 by 842 points is A4 at 72 points per inch, the unit PdfDocument pages use.
            int pageWidth = 595;
            int pageHeight = 842;
            // Decoded even when no image was picked, because the fallback template10 URI is then
            // loaded, though it is not drawn.
            Bitmap selectedBitmap = MediaStore.Images.Media.getBitmap(contentResolver, this.selectedImageUri);
            float scaleX = (float)pageWidth / (float)bitmap.getWidth();
            float scaleY = (float)pageHeight / (float)bitmap.getHeight();
            // Scales the template to fit the page and centres it. A 1000x1000 template gives
            // scaleX 0.595 and scaleY 0.842, so the scale is 0.595 and the drawn size is 595x595,
            // with xStart 0 and yStart (842-595)/2 = 123.5.
            float scale = Math.min(scaleX, scaleY);
            float drawWidth = (float)bitmap.getWidth() * scale;
            float drawHeight = (float)bitmap.getHeight() * scale;
            float xStart = ((float)pageWidth - drawWidth) / (float)2;
            float yStart = ((float)pageHeight - drawHeight) / (float)2;
            // With xStart 0, x = 222 places the 150-wide image near the centre, since (595-150)/2
            // = 222.5.
            float imageXStart = 222.0F + xStart;
            float imageWidth = 150.0F;
            PdfDocument pdfDocument = new PdfDocument();
            int pageIndex = 1;
            PdfDocument.PageInfo pageInfo = (new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pageIndex)).create();
            PdfDocument.Page page = pdfDocument.startPage(pageInfo);
            Canvas canvas = page.getCanvas();
            // Filtering is off, so scaling uses nearest-neighbour sampling.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int)drawWidth, (int)drawHeight, false);
            canvas.drawBitmap(scaledBitmap, xStart, yStart, null);
            // The picked image is forced to 150x150 whatever its aspect ratio, so non-square
            // images are stretched.
            int width = (int)imageWidth;
            int height = (int)imageWidth;
            // The text block starts below the selected image only when one was chosen
            float imageYstart;
            if (this.hasSelectedImage) {
               Bitmap scaledBitmap2 = Bitmap.createScaledBitmap(selectedBitmap, width, height, false);
               imageYstart = 100.0F;
               canvas.drawBitmap(scaledBitmap2, imageXStart, imageYstart, null);
            } else {
               imageYstart = 0.0F;
            }

            Paint paint = new Paint();
            int headingTextColor = Color.parseColor("#0E0539");
            int mainTextColor = Color.BLACK;
            float subTextSize = 20.0F;
            paint.setTextSize(30.0F);
            paint.setColor(headingTextColor);
            paint.setFakeBoldText(true);
            paint.setUnderlineText(true);
            // Each centred line measures its text after the paint is set, because measureText
            // depends on the current text size. With an image, the baselines fall at 310, 350, 400
            // and 450 for college, session, topic and subject; without one, each is 100 higher.
            float textWidth = paint.measureText(this.collegeName);
            float textXclg = xStart + ((float)pageWidth - textWidth) / (float)2;
            float textYclg = imageYstart + imageWidth + 60.0F;
            canvas.drawText(this.collegeName, textXclg, textYclg, paint);
            paint.setUnderlineText(false);
            paint.setTextSize(18.0F);
            paint.setColor(mainTextColor);
            textWidth = paint.measureText(this.session);
            float textXsess = xStart + ((float)pageWidth - textWidth) / (float)2;
            float textYsess = textYclg + 40.0F;
            canvas.drawText(this.session, textXsess, textYsess, paint);
            paint.setTextSize(20.0F);
            paint.setColor(headingTextColor);
            textWidth = paint.measureText(this.topic);
            float textXtopic = xStart + ((float)pageWidth - textWidth) / (float)2;
            float textYtopic = 50.0F + textYsess;
            canvas.drawText(this.topic, textXtopic, textYtopic, paint);
            paint.setTextSize(18.0F);
            paint.setColor(mainTextColor);
            textWidth = paint.measureText(this.subject);
            float textXsubject = xStart + ((float)pageWidth - textWidth) / (float)2;
            float textYsubject = textYtopic + 50.0F;
            canvas.drawText(this.subject, textXsubject, textYsubject, paint);
            paint.setTextSize(20.0F);
            paint.setColor(mainTextColor);
            // The detail lines are left-aligned at xStart + 60 and step down by 50, then 60 before
            // the date line and 40 before the dotted line. With an image they end at y = 770,
            // inside the 842 page height.
            float textXstuname = xStart + 60.0F;
            float textYstuname = textYsubject + 70.0F;
            canvas.drawText("Submitted By  :    " + this.submittedBy, textXstuname, textYstuname, paint);
            paint.setTextSize(subTextSize);
            paint.setColor(mainTextColor);
            textYstuname += 50.0F;
            canvas.drawText("Submitted To  :    " + this.submittedTo, textXstuname, textYstuname, paint);
            paint.setTextSize(subTextSize);
            paint.setColor(mainTextColor);
            textYstuname += 50.0F;
            canvas.drawText("Roll No.      :    " + this.rollNo, textXstuname, textYstuname, paint);
            paint.setTextSize(subTextSize);
            paint.setColor(mainTextColor);
            textYstuname += 50.0F;
            canvas.drawText("Class         :    " + this.className, textXstuname, textYstuname, paint);
            paint.setTextSize(16.0F);
            paint.setColor(mainTextColor);
            textYstuname += 60.0F;
            canvas.drawText("Date of Submission :", textXstuname, textYstuname, paint);
            canvas.drawText("....................", textXstuname, 40.0F + textYstuname, paint);
            // The page must be finished before writeTo, which PdfDocument rejects while a page is
            // still open.
            pdfDocument.finishPage(page);
            StringBuilder nameBuilder = new StringBuilder();
            // The name is the submittedBy text, with any '/' made '_' so that it stays one name,
            // followed by the current milliseconds, such as "Student1712345678901.pdf". The
            // timestamp keeps repeated saves by the same student from colliding.
            String fileName = nameBuilder.append(this.submittedBy.replace('/', '_')).append(System.currentTimeMillis()).append(".pdf").toString();
            int sdkVersion = Build.VERSION.SDK_INT;
            // API 29 and up saves through MediaStore, which needs no storage permission for this
            // app's own inserted file.
            if (sdkVersion >= 29) {
               ContentResolver resolver = this.getContentResolver();
               Uri collection;
               if (sdkVersion >= 29) {
                  // "external_primary" is MediaStore's primary external volume name, and the Files
                  // collection accepts a PDF MIME type.
                  collection = MediaStore.Files.getContentUri("external_primary");
               } else {
                  collection = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
               }

               ContentValues contentValues = new ContentValues();
               contentValues.put("_display_name", fileName);
               contentValues.put("mime_type", "application/pdf");
               if (sdkVersion >= 29) {
                  // is_pending = 1 hides the entry from other apps while it is written; it is
                  // cleared to 0 after the stream closes.
                  contentValues.put("is_pending", 1);
                  contentValues.put("relative_path", "Documents/Front Page Maker/");
               }

               // insert can return null, and in that case nothing is written and no dialog is
               // shown.
               Uri uri = resolver.insert(collection, contentValues);
               if (uri != null) {
                  try (OutputStream outputStream = resolver.openOutputStream(uri)) {
                     if (outputStream != null) {
                        pdfDocument.writeTo(outputStream);
                        // The reported path is built from outputDirectory with the file name, and
                        // the relative_path given above places the file under the same folder
                        // name.
                        this.savedPdfPath = this.outputDirectory.getAbsolutePath() + "/" + fileName;
                        Toast.makeText(this, "Generating Front Page...", Toast.LENGTH_LONG).show();
                        if (this.adCounter % 2 == 0) {
                           this.showAdDialog();
                        } else {
                           ++this.adCounter;
                           this.showSuccessDialog();
                           if (this.interstitialAd == null && !this.interstitialLoading) {
                              this.loadInterstitialAd();
                           }
                        }

                        pdfDocument.close();
                     }
                  }

                  // The values are cleared so that the update changes only is_pending and does not
                  // rewrite the name or path.
                  contentValues.clear();
                  if (sdkVersion >= 29) {
                     contentValues.put("is_pending", 0);
                  }

                  resolver.update(uri, contentValues, null, null);
               }

               // Returns so that the pre-29 file path below never runs on these versions.
               return;
            }

            // Before API 29 the file goes to a plain path. A permission request is made only when
            // both storage permissions are missing, and this call then returns without writing. The
            // answer comes back under request code 10, and a grant starts the save again.
            if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
               ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 10);
               return;
            }

            // dataDirectoryPath sits under the system data directory, and a missing folder is
            // created one level deep with mkdir.
            File dataDir = new File(this.dataDirectoryPath);
            if (!dataDir.exists()) {
               dataDir.mkdir();
            }

            // mkdirs creates any missing parents of the output folder; its result is not checked,
            // and a failure shows up as an exception from the FileOutputStream.
            this.outputDirectory.mkdirs();
            this.savedPdfPath = this.outputDirectory.getAbsolutePath() + "/" + fileName;
            // try-with-resources closes the file before the toast and dialogs report it as saved.
            try (FileOutputStream out = new FileOutputStream(this.savedPdfPath)) {
               pdfDocument.writeTo(out);
            }
            Toast.makeText(this, "Generating Front Page...", Toast.LENGTH_LONG).show();
            if (this.adCounter % 2 == 0) {
               this.showAdDialog();
            } else {
               ++this.adCounter;
               this.showSuccessDialog();
               if (this.interstitialAd == null && !this.interstitialLoading) {
                  this.loadInterstitialAd();
               }
            }

            pdfDocument.close();
            return;
         }

         // Puts focus on the first empty field, where the "Required" error was set above.
         invalidInput.requestFocus();
      } catch (Throwable thrown) {
         // Checked exceptions from getBitmap, openOutputStream, writeTo or the file stream leave
         // this method unchanged, without a throws clause.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Sets only fields that need no Context, since the Environment calls are static and work before
    * onCreate. With the usual data directory "/data", dataDirectoryPath becomes
    * "/data/storage/emulated/0/Documents/Front Page Maker".
    */
   public MainActivity() {
      this.outputDirectory = new File(Environment.getExternalStorageDirectory().getPath() + "/Documents/Front Page Maker/");
      this.selectedImageUri = Uri.parse("android.resource://com.telrevo.frontpagemaker/drawable/template10");
      String dataDir = Environment.getDataDirectory().getAbsolutePath();
      this.dataDirectoryPath = dataDir + "/storage/emulated/0/Documents/Front Page Maker";
      this.savedPdfPath = "";
   }

   // Rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the throwable passes out as it is; the
      // RuntimeException return type only lets callers write "throw sneakyThrow(...)".
      throw (T) thrown;
   }
}
