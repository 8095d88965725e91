/*
 * Shows the images from NewHome.lastResult in a carousel and lets the user save, share or post one
 * of them. Each image arrives as a Base64 string and is decoded to a bitmap when its carousel page
 * is bound. Saving and sharing both keep the bitmap and a random name in fields, pass the
 * storage-permission check through EasyPermissions, then write a PNG in saveBitmap. shareAfterSave
 * decides whether a share intent follows the write. Unless ads were removed, each write also loads
 * an interstitial ad.
 */
package in.pelrivan.aisketch;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import com.jama.carouselview.CarouselAutoPlayRunnable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.appbar.MaterialToolbar;
import com.jama.carouselview.CarouselLinearLayoutManager;
import com.jama.carouselview.CarouselScrollListener;
import com.jama.carouselview.CarouselView;
import com.jama.carouselview.CarouselViewAdapter;
import com.jama.carouselview.CarouselViewListener;
import com.jama.carouselview.enums.IndicatorAnimationType;
import com.jama.carouselview.enums.OffsetType;
import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.List;
import java.util.Objects;

import app.ui.ResultInterstitialAdLoader;
import app.ui.ImageResponse;
import app.ui.ResultCloseClickListener;
import app.ui.ResultSaveClickListener;
import app.ui.ResultShareClickListener;
import app.ui.CommunityPostClickListener;

public class ResultActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Bitmap and name waiting to be written; kept in fields because the write may happen later
     * from a permission callback.
     */
    public Bitmap bitmap;
    public String fileName;
    public CarouselView carousel;
    public ImageResponse result;
    public MaterialToolbar toolbar;
    public Button saveButton;
    public Button shareButton;
    public Button postButton;
    /**
     * Base64 image strings copied from the reply, decoded page by page in onBindView.
     */
    public String[] imageUrls;
    public Activity activity;
    public InterstitialAd interstitialAd;
    public AdRequest adRequest;
    /**
     * Set by shareImage; cleared by saveImage and after a share intent has been started.
     */
    public boolean shareAfterSave = false;

    /**
     * EasyPermissions calls this again once every permission of request 100 is granted, so a save
     * the user first had to approve still happens.
     */
    @AfterPermissionGranted(100)
    private void methodRequiresTwoPermission() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // From Android 10 the MediaStore insert needs no storage permission, so the save runs at
        // once; below that both permissions must be held first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || EasyPermissions.hasPermissions(this, perms)) {
            // Already have permission (MediaStore needs none from Q on), do the thing
            saveBitmap(fileName, bitmap);
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.dialog_storage_permission),
                    100, perms);
        }
    }

    /**
     * Shared generator for randomString, so file names are not predictable from earlier ones.
     */
    public static SecureRandom random = new SecureRandom();

    @Override
    public void onResume() {
        super.onResume();
        // Ads are initialised on each resume and a fresh request is built; adRequest is null until
        // the first onResume, and saveBitmap skips the interstitial while it is.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        });
        AdRequest.Builder builder = new AdRequest.Builder();
        adRequest = (new AdRequest(builder));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        activity = this;
        Intent intent = getIntent();
        // Requires NewHome to have stored a reply before starting this screen; a null value fails
        // on result.images.
        result = NewHome.lastResult;
        imageUrls = new String[result.images.size()];
        for (int i = 0; i < result.images.size(); i++) {
            imageUrls[i] = result.images.get(i);
        }
        carousel = findViewById(R.id.carouselView);
        // One carousel page per image, fixed when the screen is created.
        carousel.setSize(imageUrls.length);
        carousel.setResource(R.layout.center_carousel_item);
        carousel.setIndicatorAnimationType(IndicatorAnimationType.THIN_WORM);
        carousel.setCarouselOffset(OffsetType.CENTER);
        carousel.setCarouselViewListener(new CarouselViewListener() {
            @Override
            public void onBindView(View view, int position) {
                ImageView imageView;
                imageView = view.findViewById(R.id.imageView);
                imageView.setImageBitmap(decodeBase64(imageUrls[position]));
            }
        });
        // Set up the carousel's layout manager, adapter, scroll listener and auto-play
        if (!carousel.isResourceSet) {
            throw new RuntimeException("Please add a resource layout to populate the carouselview");
        }
        (carousel.layoutManager = new CarouselLinearLayoutManager(carousel.context, LinearLayout.HORIZONTAL, false)).isOffsetStart = carousel.getCarouselOffset() == OffsetType.START;
        if (carousel.getScaleOnScroll()) {
            carousel.layoutManager.scaleOnScroll = true;
        }
        carousel.carouselRecyclerView.setLayoutManager(carousel.layoutManager);
        // The adapter receives the bind listener, page layout, size and spacing, plus a flag that
        // is true here because the offset is CENTER.
        carousel.carouselRecyclerView.setAdapter(new CarouselViewAdapter(carousel.getCarouselViewListener(), carousel.getResource(), carousel.getSize(),
                carousel.carouselRecyclerView, carousel.getSpacing(), carousel.getCarouselOffset() == OffsetType.CENTER));
        if (carousel.enableSnapping) {
            // Any fling listener is removed first because a SnapHelper refuses to attach to a
            // RecyclerView that already has one and throws instead.
            carousel.carouselRecyclerView.setOnFlingListener(null);
            carousel.snapHelper.attachToRecyclerView(carousel.carouselRecyclerView);
        }
        carousel.carouselRecyclerView.addOnScrollListener(new CarouselScrollListener(carousel));
        // The first auto-play step runs after the carousel's auto-play delay; later steps are up
        // to CarouselAutoPlayRunnable.
        carousel.autoPlayHandler.postDelayed(new CarouselAutoPlayRunnable(carousel), carousel.getAutoPlayDelay());
        toolbar = findViewById(R.id.topAppBar);
        saveButton = findViewById(R.id.btn_save_img);
        shareButton = findViewById(R.id.btn_share_img);
        postButton = findViewById(R.id.btn_post_img);
        toolbar.setNavigationOnClickListener(new ResultCloseClickListener(this));
        saveButton.setOnClickListener(new ResultSaveClickListener(this));
        shareButton.setOnClickListener(new ResultShareClickListener(this));
        postButton.setOnClickListener(new CommunityPostClickListener(this));

    }

    /**
     * Decodes with default Base64 flags, then builds a bitmap from the bytes. Bytes that are not
     * an image give null, which leaves the page blank. Malformed Base64 throws
     * IllegalArgumentException.
     */
    public Bitmap decodeBase64(String input)
    {
        byte[] decodedBytes = Base64.decode(input, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results are handed to EasyPermissions so that it can call onPermissionsGranted or
        // onPermissionsDenied and rerun the annotated method.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Some permissions have been denied
    }

    /**
     * Writes the pending bitmap once the permission reply comes back granted.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Some permissions have been granted
        saveBitmap(fileName, bitmap);
    }

    /**
     * Save without sharing: clears the flag, picks a new eight-letter name and goes through the
     * permission check.
     */
    public void saveImage(Bitmap result) {
        shareAfterSave = false;
        fileName = randomString(8) + ".png";
        bitmap = result;
        methodRequiresTwoPermission();

    }

    /**
     * Draws len letters uniformly from the 52 upper- and lower-case ASCII letters; with len 8
     * there are 52^8, about 5.3e13, possible names.
     */
    public String randomString(int len) {
        final String AB = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        StringBuilder sb = new StringBuilder(len);
        for (int i = 0; i < len; i++)
            sb.append(AB.charAt(random.nextInt(AB.length())));
        return sb.toString();
    }

    /**
     * Writes bmp under filename. On Android 10 and later it inserts a MediaStore row under
     * Pictures; earlier it writes a file into the public Downloads folder. The write is followed
     * by a media scan, a toast, and a share sheet when shareAfterSave is set.
     */
    public void saveBitmap(String filename, Bitmap bmp) {
        if (!NewHome.adRemoved && adRequest != null) {
            // The interstitial loads alongside the write; ResultInterstitialAdLoader receives it
            // with this activity.
            InterstitialAd.load(this,"YOUR_RESULT_AD_UNIT_ID",adRequest,new ResultInterstitialAdLoader(this));
        }
        Uri imageUri = null;
        OutputStream outputStream;
        File mediaFile = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = activity.getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                outputStream = resolver.openOutputStream(Objects.requireNonNull(imageUri));
            } else {
                String imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
                mediaFile = new File(imagesDir, filename);
                outputStream = new FileOutputStream(mediaFile);
            }
            // PNG is lossless, so the quality value 100 has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            Objects.requireNonNull(outputStream);
            outputStream.close();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Asks the media scanner to index the saved image, then confirms with a toast.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, imageUri));
                Toast.makeText(activity, getString(R.string.dialog_save_message), Toast.LENGTH_SHORT).show();
                if (shareAfterSave) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    // Lets the app chosen in the share sheet read the content URI.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.setType("image/png");
                    startActivity(shareIntent);
                    shareAfterSave = false;
                }
            } else {
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(mediaFile)));
                Toast.makeText(activity, getString(R.string.dialog_save_message), Toast.LENGTH_SHORT).show();
                if (shareAfterSave) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    // The file is shared as a content URI from the FileProvider authority formed
                    // by the package name plus ".provider", because newer Android versions refuse
                    // file URIs passed to other apps.
                    shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getPathStrategy(activity,
                            activity.getApplicationContext()
                                    .getPackageName() + ".provider", 0).getUriForFile(mediaFile));
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.setType("image/png");
                    startActivity(shareIntent);
                    shareAfterSave = false;
                }
            }
        } catch (IOException e) {
            // Write failures are only logged; the user gets no message.
            Log.e("ERROR", e.getMessage() + "/-");
        }
    }

    /**
     * Same as saveImage except that it sets shareAfterSave, so saveBitmap sends the image on once
     * it is written.
     */
    public void shareImage(Bitmap result){
        shareAfterSave = true;
        fileName = randomString(8) + ".png";
        bitmap = result;
        methodRequiresTwoPermission();
    }


}
