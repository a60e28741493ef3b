/*
 * Shows one photo for editing: it decodes the image at MainActivity.imageUri and shows it in
 * iv_ImgeView and, turned 180 degrees about the X axis, in iv_Imgview_refex. On top of these the
 * user can add water frames, color overlays, magic-brush strokes, image stickers and text. Toolbar
 * taps go through onClick, which hides every sticker's controls through removeBorder and makes at
 * most one horizontal strip visible; picks from a strip either set an overlay image or add a view
 * to fm_mainfr or magic_frame. Magic brushes share static state (btm to btm4, rbtm2, matrix and
 * x), rebuilt on each pick after the previous DrawView's drawing is flattened into
 * magic_effct_img. Saving captures fm_mainfr, passes it to Constant.saveToInternalStorage and
 * SaveImage, then opens ShareActivity with the returned path and closes this screen.
 */
package com.pelviza.waterreflection.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelviza.waterreflection.Adapter.ColorAdapter;
import com.pelviza.waterreflection.Adapter.Frameadapter;
import com.pelviza.waterreflection.Adapter.HorizontalListView;
import com.pelviza.waterreflection.Adapter.MagicAdapter;
import com.pelviza.waterreflection.Adapter.StickerAdapter;
import com.pelviza.waterreflection.R;
import com.pelviza.waterreflection.Utils.Constant;
import com.pelviza.waterreflection.Utils.DrawView;
import com.pelviza.waterreflection.Utils.FrameItem;
import com.pelviza.waterreflection.Utils.OnTouch;
import com.pelviza.waterreflection.Utils.SaveImage;
import com.pelviza.waterreflection.stickerview.AddTextDialog;
import com.pelviza.waterreflection.stickerview.StickerImageView;
import com.pelviza.waterreflection.stickerview.StickerTextView;
import com.pelviza.waterreflection.stickerview.StickerView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import yuku.ambilwarna.AmbilWarnaDialog;

@SuppressWarnings("ALL")
public class EditImageActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request code sent with the WRITE_EXTERNAL_STORAGE request when save is tapped on Android 6.0
     * or later without that permission.
     */
    private static final int MY_REQUEST_CODE = 5;
    /**
     * Photo decoded in bind; the same bitmap backs both the main image view and the flipped
     * reflection view. Being static, it outlives this activity instance.
     */
    public static Bitmap bitmap1;
    /**
     * Holds the last drawing-cache capture of fm_mainfr taken by the no-argument
     * getMainFrameBitmap; that method sets it back to null before each capture.
     */
    public static Bitmap bm;
    /**
     * Largest magic-brush piece, 70 by 70 px, rotated with matrix before the new random turn of
     * the current pick; rebuilt from resources on every brush pick.
     */
    public static Bitmap btm;
    /**
     * 45 by 45 px brush piece; it stays scaled but unrotated, because its rotated copy is stored
     * in rbtm2 instead.
     */
    public static Bitmap btm2;
    /**
     * 60 by 60 px brush piece, replaced by its own rotated copy after the matrix gains 180 degrees
     * plus a random angle.
     */
    public static Bitmap btm3;
    /**
     * 40 by 40 px brush piece, rotated only after one more random turn from rotationAngles, so its
     * final angle usually differs from btm3's.
     */
    public static Bitmap btm4;
    /**
     * Drawable id of the last pick from either the water-frame strip or the color-effect strip;
     * both listeners write it, so it reflects only the most recent of the two.
     */
    public static int frmid;
    /**
     * finalEditedBitmapImage is reused: each brush pick stores the magic_frame capture in it, and
     * saving overwrites it with the fm_mainfr capture.
     */
    public static Bitmap finalEditedImage,finalEditedBitmapImage;
    /**
     * Receives the random id of each brush pick in every branch of setMagicList except position 2.
     */
    ArrayList<Integer> magicId = new ArrayList<>();
    /**
     * Ids of every sticker and text view added to fm_mainfr; removeBorder walks this list to hide
     * their controls.
     */
    ArrayList<Integer> stickerviewId = new ArrayList<>();
    public static int REQ_TEXT = 100;
    /**
     * Absolute path of the last JPEG named by saveImage; it is set before the write is tried, so
     * it holds the path even when writing throws.
     */
    public static String _url;
    /**
     * Angles in degrees, chosen by index through randInt when the brush pieces are rotated.
     */
    public static Integer[] rotationAngles = {0, 30, 60, 90, 150, 180, 210, 255, 270, 300, 330, 360, 150, 180, 200};
    /**
     * One rotation matrix shared by every brush pick and never reset, so each pick's turns stack
     * on top of all earlier ones.
     */
    public static Matrix matrix = new Matrix();
    /**
     * Index of the last tapped brush; it picks which of the eight drawable sets the branches in
     * setMagicList decode.
     */
    public static int positionofgrid = 0;
    /**
     * Holds the last index drawn by randInt(0, 12). It is also passed straight to postRotate as
     * degrees, so it adds 0 to 12 degrees there, not rotationAngles[x].
     */
    public static int x = 0;
    /**
     * text_id and view_id hold the last random id made for a text or for a sticker or brush pick;
     * stickerId is the drawable of the last sticker picked.
     */
    private int stickerId, text_id, view_id;
    DrawView image;
    /**
     * Rotated copy of btm2 from the latest brush pick, built after the matrix gains 180 degrees
     * plus rotationAngles[x].
     */
    private static Bitmap rbtm2;
    private ImageView ibsave, iv_ImgeView, iv_Imgview_refex, iv_Frame, iv_waterffect;
    private ImageView iv_back_imgeditmain, iv_color, iv_color_effect, iv_magic_btn, iv_stkr, iv_text;
    private MagicAdapter magicAdapter;
    private FrameLayout fm_mainfr, magic_frame;
    private HorizontalListView Hl_magic_brash, Hl_waterEffect, Hl_color_effect, Hlstiker;
    private StickerAdapter stikerAdaptor;
    private StickerView mCurrentView;
    private ImageView magic_effct_img;
    private InterstitialAd mInterstitialAd;
    private ArrayList<FrameItem> items;
    ArrayList<Integer> magicList;
    ArrayList<Integer> stikerlist;
    private ColorAdapter colorAdaptor;
    private ArrayList<FrameItem> colors;
    private Frameadapter frameAdaptor;
    /**
     * Passed nowhere else in this class; the magic_frame click listener calls it so a tap on the
     * brush area hides sticker and text controls.
     */
    OnTouch onTouch = new OnTouch() {
        @Override
        public void removeBorder() {
            // Hides the controls of every sticker and text, as the tool buttons do.
            EditImageActivity.this.removeBorder();
        }
    };
    /**
     * Handed to every AddTextDialog created here; its two methods either place finished text or
     * open a color picker and then reopen the dialog.
     */
    AddText _addtext = new AddText() {
        @Override
        public void setTextview(final String _text, int _color, final String font, String texture) {
            // The new view is added before removeBorder runs, but its id is not in stickerviewId
            // yet, so removeBorder leaves this text's controls alone.
            final StickerTextView tv = new StickerTextView(EditImageActivity.this);
            tv.setText(_text);
            fm_mainfr.addView(tv);
            removeBorder();
            tv.setColor(_color);
            tv.setFont(font);
            Random r = new Random();
            // A random int may be negative; the next step flips a negative draw to its positive
            // value, for example -42 - (-84) = 42.
            text_id = r.nextInt();
            if (text_id < 0) {
                text_id = text_id - (text_id * 2);
            }
            tv.setId(text_id);
            // Recording the id lets removeBorder find this text later through findViewById on
            // fm_mainfr.
            stickerviewId.add(text_id);
        }

        @Override
        public void selectcolor(final String _text, final String font) {
            // Opens the picker with 0xFF4488CC as its start color; both outcomes build a fresh
            // AddTextDialog with the same text and font, so the user goes back to the text dialog
            // either way.
            AmbilWarnaDialog dialog = new AmbilWarnaDialog(EditImageActivity.this, 0xFF4488CC, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                @Override
                public void onOk(AmbilWarnaDialog dialog, int color) {

                    // The picked color goes into the new dialog together with the unchanged text
                    // and font.
                    AddTextDialog addTextDialog = new AddTextDialog(EditImageActivity.this, _addtext, color, _text, font);
                    addTextDialog.show();
                }

                @Override
                public void onCancel(AmbilWarnaDialog dialog) {

                    // On cancel the dialog is reopened with the picker's start color, 0xFF4488CC,
                    // instead of a picked one.
                    AddTextDialog addTextDialog = new AddTextDialog(EditImageActivity.this, _addtext, 0xFF4488CC, _text, font);
                    addTextDialog.show();
                }
            });
            dialog.show();

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_image);

        // The ad is requested before any view is bound; it appears only after it reports loaded.
        ShowFullAds();

        // bind must run after setContentView, because it looks up every view by id in that layout.
        bind();


    }

    /**
     * Each call makes a new InterstitialAd with the unit id from the interstitial string resource
     * and starts loading it.
     */
    public void ShowFullAds(){
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial));

        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // As soon as loading finishes, the listener shows the ad through showInterstitial.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
        });
    }

    private void showInterstitial() {
        // The isLoaded check keeps show from being called on an ad that has not finished loading.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * Looks up the toolbar and image views, points their clicks at onClick, loads the photo, and
     * fills the water-frame and color strips with their adapters; the magic and sticker strips get
     * adapters only when their buttons are tapped.
     */
    private void bind() {
        ibsave = findViewById(R.id.ibsave);
        ibsave.setOnClickListener(this);

        iv_back_imgeditmain = findViewById(R.id.iv_back_imgeditmain);
        iv_back_imgeditmain.setOnClickListener(this);

        fm_mainfr = findViewById(R.id.fm_mainfr);

        iv_ImgeView = findViewById(R.id.iv_ImgeView);
        try {
            // MainActivity.imageUri must already be set. If decoding throws IOException, bitmap1
            // is cleared, so no photo from an earlier session shows in its place.
            bitmap1 = MediaStore.Images.Media.getBitmap(getContentResolver(), MainActivity.imageUri);
        } catch (IOException e) {
            bitmap1 = null;
            e.printStackTrace();
        }
        // When decoding failed, bitmap1 is null and both image views are left without a picture.
        iv_ImgeView.setImageBitmap(bitmap1);

        iv_Imgview_refex = findViewById(R.id.iv_Imgview_refex);
        iv_Imgview_refex.setImageBitmap(bitmap1);
        // Turning the view 180 degrees about its X axis draws the same bitmap upside down, which
        // gives the reflection.
        iv_Imgview_refex.setRotationX(180);

        Hl_magic_brash = findViewById(R.id.hl_magic_brash);

        // For Magic

        iv_magic_btn = findViewById(R.id.iv_magic_btn);
        iv_magic_btn.setOnClickListener(this);

        // For WaterFlow

        iv_Frame = findViewById(R.id.iv_Frame);

        iv_waterffect = findViewById(R.id.iv_waterffect);
        iv_waterffect.setOnClickListener(this);


        Hl_waterEffect = findViewById(R.id.hl_watereffect);

        // items must be filled before the adapter is built, since the adapter and the item
        // listener both read that list.
        setArraylistForTheme();
        frameAdaptor = new Frameadapter(this, items);
        Hl_waterEffect.setAdapter(frameAdaptor);

        Hl_waterEffect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped item's getFrmId drawable becomes the overlay in iv_Frame, and the
                // strip hides itself after each pick.
                frmid = items.get(position).getFrmId();
                iv_Frame.setImageResource(frmid);
                Hl_waterEffect.setVisibility(View.INVISIBLE);

            }
        });

        //For color Efects

        iv_color = findViewById(R.id.iv_color);
        iv_color.setOnClickListener(this);

        iv_color_effect = findViewById(R.id.iv_color_effect);
        Hl_color_effect = findViewById(R.id.hl_color_effect);

        // Same pattern as the water frames: colors is filled first for ColorAdapter, and a pick
        // sets iv_color_effect and hides the strip.
        setArraylistForColor();
        colorAdaptor = new ColorAdapter(this, colors);
        Hl_color_effect.setAdapter(colorAdaptor);

        Hl_color_effect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                frmid = colors.get(position).getFrmId();
                iv_color_effect.setImageResource(frmid);
                Hl_color_effect.setVisibility(View.INVISIBLE);
            }
        });

        // For Sticker

        iv_stkr = findViewById(R.id.iv_stkr);
        iv_stkr.setOnClickListener(this);

        // Found here so onClick can hide this strip even before the sticker button has ever been
        // tapped.
        Hlstiker = findViewById(R.id.grid_Sticker);


        // For Text

        iv_text = findViewById(R.id.iv_text);
        iv_text.setOnClickListener(this);

    }


    /**
     * Sixteen entries in strip order: e0 paired with trans at index 0, then effct1 to effct15 each
     * paired with im1 to im15.
     */
    private void setArraylistForColor() {
        colors = new ArrayList<FrameItem>();
        colors.add(new FrameItem(R.drawable.e0, R.drawable.trans));

        colors.add(new FrameItem(R.drawable.effct1, R.drawable.im1));
        colors.add(new FrameItem(R.drawable.effct2, R.drawable.im2));
        colors.add(new FrameItem(R.drawable.effct3, R.drawable.im3));
        colors.add(new FrameItem(R.drawable.effct4, R.drawable.im4));
        colors.add(new FrameItem(R.drawable.effct5, R.drawable.im5));
        colors.add(new FrameItem(R.drawable.effct6, R.drawable.im6));
        colors.add(new FrameItem(R.drawable.effct7, R.drawable.im7));
        colors.add(new FrameItem(R.drawable.effct8, R.drawable.im8));
        colors.add(new FrameItem(R.drawable.effct9, R.drawable.im9));
        colors.add(new FrameItem(R.drawable.effct10, R.drawable.im10));
        colors.add(new FrameItem(R.drawable.effct11, R.drawable.im11));
        colors.add(new FrameItem(R.drawable.effct12, R.drawable.im12));
        colors.add(new FrameItem(R.drawable.effct13, R.drawable.im13));
        colors.add(new FrameItem(R.drawable.effct14, R.drawable.im14));
        colors.add(new FrameItem(R.drawable.effct15, R.drawable.im15));
    }

    /**
     * Runs on each tap of the magic button: finds magic_frame and magic_effct_img, rebuilds the
     * brush list and adapter, and sets the item listener that starts a new DrawView for the chosen
     * brush.
     */
    private void setMagicList() {
        magic_frame = findViewById(R.id.magic_frame);
        // Tapping the brush area hides the controls of every sticker and text.
        magic_frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onTouch.removeBorder();
            }
        });
        magic_effct_img = findViewById(R.id.magic_effct_img);

        setArraylistForMagicBrush();
        magicAdapter = new MagicAdapter(this, magicList);
        Hl_magic_brash.setAdapter(magicAdapter);

        Hl_magic_brash.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Records the tapped position in the adapter and redraws the list before any brush
                // work starts.
                magicAdapter.setSelectedPosition(position);
                magicAdapter.notifyDataSetChanged();
                positionofgrid = position;

                // Both static DrawView flags are set back to 0 before a new DrawView is made.
                DrawView.friendflag = 0;
                DrawView.pointflag = 0;

                Random random = new Random();
                // Made positive the same way as text ids; here the id is only ever added to
                // magicId.
                view_id = random.nextInt();
                if (view_id < 0) {
                    view_id = view_id - (view_id * 2);
                }
                // All eight branches follow one recipe and differ mainly in the four drawables
                // decoded: capture and flatten the old strokes, swap in a new DrawView, scale the
                // pieces to 70, 45, 60 and 40 px, rotate them with matrix, then add the DrawView
                // to magic_frame.
                if (positionofgrid == 0) {

                    DrawView.pointflag = 0;
                    magicId.add(view_id);
                    // Like the other branches, this captures magic_frame, old DrawView included. The
                    // capture is then set back into magic_effct_img, so earlier strokes stay visible
                    // after the old DrawView is removed.
                    finalEditedBitmapImage = getMainFrameBitmap(magic_frame);
                    magic_effct_img.setImageBitmap(finalEditedBitmapImage);

                    magic_frame.invalidate();
                    magic_frame.removeView(image);

                    matrix.postRotate(x);
                    image = new DrawView(EditImageActivity.this);

                    // Decoding from resources on every pick replaces the earlier pieces, so turns
                    // never pile up on pixels, only on the matrix.
                    btm = BitmapFactory.decodeResource(getResources(), R.drawable.h2);
                    btm2 = BitmapFactory.decodeResource(getResources(), R.drawable.h1);
                    btm3 = BitmapFactory.decodeResource(getResources(), R.drawable.h3);
                    btm4 = BitmapFactory.decodeResource(getResources(), R.drawable.h4);

                    // Fixed square sizes with filtering: btm 70, btm2 45, btm3 60 and btm4 40 px.
                    btm = Bitmap.createScaledBitmap(btm, 70, 70, true);
                    btm2 = Bitmap.createScaledBitmap(btm2, 45, 45, true);
                    btm3 = Bitmap.createScaledBitmap(btm3, 60, 60, true);
                    btm4 = Bitmap.createScaledBitmap(btm4, 40, 40, true);

                    // A bitmap created with a rotation matrix is sized to the turned bounds, so it
                    // can be larger than its source; a 70 px square turned 30 degrees needs about
                    // 70 × (0.866 + 0.5) ≈ 96 px.
                    btm = Bitmap.createBitmap(btm, 0, 0, btm.getWidth(), btm.getHeight(), matrix, true);
                    // Rotations from here on act only on btm2, btm3 and btm4; btm has already been
                    // built with the previous matrix. For example, x = 3 gives
                    // angle = rotationAngles[3] = 90, so the matrix turns a further 180 + 90 degrees.
                    x = randInt(0, 12);
                    int angle = rotationAngles[x];

                    matrix.postRotate(180);
                    matrix.postRotate(angle);

                    // btm2 keeps the scaled, unrotated piece while rbtm2 gets the turned copy;
                    // btm3 is overwritten by its own turned copy.
                    rbtm2 = Bitmap.createBitmap(btm2, 0, 0, btm2.getWidth(), btm2.getHeight(), matrix, true);
                    btm3 = Bitmap.createBitmap(btm3, 0, 0, btm3.getWidth(), btm3.getHeight(), matrix, true);

                    // Continuing from a matrix at 270 degrees after x = 3: a draw of 5 adds
                    // rotationAngles[5] = 180, giving 450, so btm4 ends up turned 90 degrees. The
                    // next line adds x, 3 degrees, and the next pick first adds 3 more before
                    // building btm.
                    matrix.postRotate(rotationAngles[randInt(0, 12)]);
                    btm4 = Bitmap.createBitmap(btm4, 0, 0, btm4.getWidth(), btm4.getHeight(), matrix, true);
                    matrix.postRotate(x);

                    // The new DrawView is added last, only after all four pieces are ready.
                    magic_frame.addView(image);

                } else if (positionofgrid == 1) {
                    // Same steps as position 0, with the c1 to c4 drawables.
                    DrawView.pointflag = 0;
                    magicId.add(view_id);
                    finalEditedBitmapImage = getMainFrameBitmap(magic_frame);
                    magic_effct_img.setImageBitmap(finalEditedBitmapImage);

                    magic_frame.invalidate();
                    magic_frame.removeView(image);

                    matrix.postRotate(x);
                    image = new DrawView(EditImageActivity.this);

                    btm = BitmapFactory.decodeResource(getResources(), R.drawable.c1);
                    btm2 = BitmapFactory.decodeResource(getResources(), R.drawable.c2);
                    btm3 = BitmapFactory.decodeResource(getResources(), R.drawable.c3);
                    btm4 = BitmapFactory.decodeResource(getResources(), R.drawable.c4);

                    btm = Bitmap.createScaledBitmap(btm, 70, 70, true);
                    btm2 = Bitmap.createScaledBitmap(btm2, 45, 45, true);
                    btm3 = Bitmap.createScaledBitmap(btm3, 60, 60, true);
                    btm4 = Bitmap.createScaledBitmap(btm4, 40, 40, true);

                    btm = Bitmap.createBitmap(btm, 0, 0, btm.getWidth(), btm.getHeight(), matrix, true);
                    x = randInt(0, 12);
                    int angle = rotationAngles[x];

                    matrix.postRotate(180);
                    matrix.postRotate(angle);

                    rbtm2 = Bitmap.createBitmap(btm2, 0, 0, btm2.getWidth(), btm2.getHeight(), matrix, true);
                    btm3 = Bitmap.createBitmap(btm3, 0, 0, btm3.getWidth(), btm3.getHeight(), matrix, true);

                    matrix.postRotate(rotationAngles[randInt(0, 12)]);
                    btm4 = Bitmap.createBitmap(btm4, 0, 0, btm4.getWidth(), btm4.getHeight(), matrix, true);
                    matrix.postRotate(x);

                    magic_frame.addView(image);
                } else if (positionofgrid == 2) {
                    // Unlike the other branches, this one does not add view_id to magicId. It also
                    // rotates by the new x rather than by the leftover one.
                    DrawView.pointflag = 0;

                    finalEditedBitmapImage = getMainFrameBitmap(magic_frame);
                    magic_effct_img.setImageBitmap(finalEditedBitmapImage);

                    magic_frame.invalidate();
                    magic_frame.removeView(image);

                    image = new DrawView(EditImageActivity.this);
                    x = randInt(0, 12);

                    btm = BitmapFactory.decodeResource(getResources(), R.drawable.but1);
                    btm2 = BitmapFactory.decodeResource(getResources(), R.drawable.but2);
                    btm3 = BitmapFactory.decodeResource(getResources(), R.drawable.but3);
                    btm4 = BitmapFactory.decodeResource(getResources(), R.drawable.butterflymix);

                    // Here the matrix turns by the freshly drawn x before btm is built, and x is
                    // drawn again below, so btm and the later pieces come from different draws.
                    matrix.postRotate(x);

                    btm = Bitmap.createScaledBitmap(btm, 70, 70, true);
                    btm2 = Bitmap.createScaledBitmap(btm2, 45, 45, true);
                    btm3 = Bitmap.createScaledBitmap(btm3, 60, 60, true);
                    btm4 = Bitmap.createScaledBitmap(btm4, 40, 40, true);

                    btm = Bitmap.createBitmap(btm, 0, 0, btm.getWidth(), btm.getHeight(), matrix, true);
                    x = randInt(0, 12);
                    int angle = rotationAngles[x];

                    matrix.postRotate(180);
                    matrix.postRotate(angle);

                    rbtm2 = Bitmap.createBitmap(btm2, 0, 0, btm2.getWidth(), btm2.getHeight(), matrix, true);
                    btm3 = Bitmap.createBitmap(btm3, 0, 0, btm3.getWidth(), btm3.getHeight(), matrix, true);

                    matrix.postRotate(rotationAngles[randInt(0, 12)]);
                    btm4 = Bitmap.createBitmap(btm4, 0, 0, btm4.getWidth(), btm4.getHeight(), matrix, true);
                    matrix.postRotate(x);

                    magic_frame.addView(image);

                } else if (positionofgrid == 3) {
                    // Same steps as position 0, with the f1 to f4 drawables.
                    DrawView.pointflag = 0;
                    magicId.add(view_id);
                    finalEditedBitmapImage = getMainFrameBitmap(magic_frame);
                    magic_effct_img.setImageBitmap(finalEditedBitmapImage);

                    magic_frame.invalidate();
                    magic_frame.removeView(image);

                    matrix.postRotate(x);
                    image = new DrawView(EditImageActivity.this);

                    btm = BitmapFactory.decodeResource(getResources(), R.drawable.f1);
                    btm2 = BitmapFactory.decodeResource(getResources(), R.drawable.f2);
                    btm3 = BitmapFactory.decodeResource(getResources(), R.drawable.f3);
                    btm4 = BitmapFactory.decodeResource(getResources(), R.drawable.f4);

                    btm = Bitmap.createScaledBitmap(btm, 70, 70, true);
                    btm2 = Bitmap.createScaledBitmap(btm2, 45, 45, true);
                    btm3 = Bitmap.createScaledBitmap(btm3, 60, 60, true);
                    btm4 = Bitmap.createScaledBitmap(btm4, 40, 40, true);

                    btm = Bitmap.createBitmap(btm, 0, 0, btm.getWidth(), btm.getHeight(), matrix, true);
                    x = randInt(0, 12);
                    int angle = rotationAngles[x];

                    matrix.postRotate(180);
                    matrix.postRotate(angle);

                    rbtm2 = Bitmap.createBitmap(btm2, 0, 0, btm2.getWidth(), btm2.getHeight(), matrix, true);
                    btm3 = Bitmap.createBitmap(btm3, 0, 0, btm3.getWidth(), btm3.getHeight(), matrix, true);

                    matrix.postRotate(rotationAngles[randInt(0, 12)]);
                    btm4 = Bitmap.createBitmap(btm4, 0, 0, btm4.getWidth(), btm4.getHeight(), matrix, true);
                    matrix.postRotate(x);

                    magic_frame.addView(image);


                } else if (positionofgrid == 4) {
                    DrawView.pointflag = 0;
                    magicId.add(view_id);
                    finalEditedBitmapImage = getMainFrameBitmap(magic_frame);
                    magic_effct_img.setImageBitmap(finalEditedBitmapImage);
                    magic_frame.invalidate();
                    magic_frame.removeView(image);

                    matrix.postRotate(x);
                    image = new DrawView(EditImageActivity.this);

                    // Same steps as position 0, but b2 is decoded into btm and b1 into btm2, so
                    // the 70 px piece comes from b2.
                    btm = BitmapFactory.decodeResource(getResources(), R.drawable.b2);
                    btm2 = BitmapFactory.decodeResource(getResources(), R.drawable.b1);
                    btm3 = BitmapFactory.decodeResource(getResources(), R.drawable.b3);
                    btm4 = BitmapFactory.decodeResource(getResources(), R.drawable.b4);

                    btm = Bitmap.createScaledBitmap(btm, 70, 70, true);
                    btm2 = Bitmap.createScaledBitmap(btm2, 45, 45, true);
                    btm3 = Bitmap.createScaledBitmap(btm3, 60, 60, true);
                    btm4 = Bitmap.createScaledBitmap(btm4, 40, 40, true);

                    btm = Bitmap.createBitmap(btm, 0, 0, btm.getWidth(), btm.getHeight(), matrix, true);
                    x = randInt(0, 12);
                    int angle = rotationAngles[x];

                    matrix.postRotate(180);
                    matrix.postRotate(angle);

                    rbtm2 = Bitmap.createBitmap(btm2, 0, 0, btm2.getWidth(), btm2.getHeight(), matrix, true);
                    btm3 = Bitmap.createBitmap(btm3, 0, 0, btm3.getWidth(), btm3.getHeight(), matrix, true);

                    matrix.postRotate(rotationAngles[randInt(0, 12)]);
                    btm4 = Bitmap.createBitmap(btm4, 0, 0, btm4.getWidth(), btm4.getHeight(), matrix, true);
                    matrix.postRotate(x);

                    magic_frame.addView(image);
                } else if (positionofgrid == 5) {
                    DrawView.pointflag = 0;
                    magicId.add(view_id);
                    finalEditedBitmapImage = getMainFrameBitmap(magic_frame);
                    magic_effct_img.setImageBitmap(finalEditedBitmapImage);

                    magic_frame.invalidate();
                    magic_frame.removeView(image);

                    matrix.postRotate(x);
                    image = new DrawView(EditImageActivity.this);

                    // Same steps as position 0, with s1 to s4, the same drawables as the first
                    // four stickers in setArraylistForSticker.
                    btm = BitmapFactory.decodeResource(getResources(), R.drawable.s1);
                    btm2 = BitmapFactory.decodeResource(getResources(), R.drawable.s2);
                    btm3 = BitmapFactory.decodeResource(getResources(), R.drawable.s3);
                    btm4 = BitmapFactory.decodeResource(getResources(), R.drawable.s4);

                    btm = Bitmap.createScaledBitmap(btm, 70, 70, true);
                    btm2 = Bitmap.createScaledBitmap(btm2, 45, 45, true);
                    btm3 = Bitmap.createScaledBitmap(btm3, 60, 60, true);
                    btm4 = Bitmap.createScaledBitmap(btm4, 40, 40, true);

                    btm = Bitmap.createBitmap(btm, 0, 0, btm.getWidth(), btm.getHeight(), matrix, true);
                    x = randInt(0, 12);
                    int angle = rotationAngles[x];

                    matrix.postRotate(180);
                    matrix.postRotate(angle);

                    rbtm2 = Bitmap.createBitmap(btm2, 0, 0, btm2.getWidth(), btm2.getHeight(), matrix, true);
                    btm3 = Bitmap.createBitmap(btm3, 0, 0, btm3.getWidth(), btm3.getHeight(), matrix, true);

                    matrix.postRotate(rotationAngles[randInt(0, 12)]);
                    btm4 = Bitmap.createBitmap(btm4, 0, 0, btm4.getWidth(), btm4.getHeight(), matrix, true);
                    matrix.postRotate(x);
                    magic_frame.addView(image);
                } else if (positionofgrid == 6) {
                    DrawView.pointflag = 0;
                    magicId.add(view_id);
                    finalEditedBitmapImage = getMainFrameBitmap(magic_frame);
                    magic_effct_img.setImageBitmap(finalEditedBitmapImage);

                    magic_frame.invalidate();
                    magic_frame.removeView(image);

                    matrix.postRotate(x);
                    image = new DrawView(EditImageActivity.this);

                    // Same steps as position 0, with the ss1 to ss4 drawables.
                    btm = BitmapFactory.decodeResource(getResources(), R.drawable.ss1);
                    btm2 = BitmapFactory.decodeResource(getResources(), R.drawable.ss2);
                    btm3 = BitmapFactory.decodeResource(getResources(), R.drawable.ss3);
                    btm4 = BitmapFactory.decodeResource(getResources(), R.drawable.ss4);

                    btm = Bitmap.createScaledBitmap(btm, 70, 70, true);
                    btm2 = Bitmap.createScaledBitmap(btm2, 45, 45, true);
                    btm3 = Bitmap.createScaledBitmap(btm3, 60, 60, true);
                    btm4 = Bitmap.createScaledBitmap(btm4, 40, 40, true);

                    btm = Bitmap.createBitmap(btm, 0, 0, btm.getWidth(), btm.getHeight(), matrix, true);
                    x = randInt(0, 12);
                    int angle = rotationAngles[x];

                    matrix.postRotate(180);
                    matrix.postRotate(angle);

                    rbtm2 = Bitmap.createBitmap(btm2, 0, 0, btm2.getWidth(), btm2.getHeight(), matrix, true);
                    btm3 = Bitmap.createBitmap(btm3, 0, 0, btm3.getWidth(), btm3.getHeight(), matrix, true);

                    matrix.postRotate(rotationAngles[randInt(0, 12)]);
                    btm4 = Bitmap.createBitmap(btm4, 0, 0, btm4.getWidth(), btm4.getHeight(), matrix, true);
                    matrix.postRotate(x);
                    magic_frame.addView(image);
                } else if (positionofgrid == 7) {
                    DrawView.pointflag = 0;
                    magicId.add(view_id);
                    finalEditedBitmapImage = getMainFrameBitmap(magic_frame);
                    magic_effct_img.setImageBitmap(finalEditedBitmapImage);

                    magic_frame.invalidate();
                    magic_frame.removeView(image);

                    matrix.postRotate(x);
                    image = new DrawView(EditImageActivity.this);

                    // Same steps as position 0; the 70 px piece comes from flower1 and the other
                    // three from m2 to m4.
                    btm = BitmapFactory.decodeResource(getResources(), R.drawable.flower1);
                    btm2 = BitmapFactory.decodeResource(getResources(), R.drawable.m2);
                    btm3 = BitmapFactory.decodeResource(getResources(), R.drawable.m3);
                    btm4 = BitmapFactory.decodeResource(getResources(), R.drawable.m4);

                    btm = Bitmap.createScaledBitmap(btm, 70, 70, true);
                    btm2 = Bitmap.createScaledBitmap(btm2, 45, 45, true);
                    btm3 = Bitmap.createScaledBitmap(btm3, 60, 60, true);
                    btm4 = Bitmap.createScaledBitmap(btm4, 40, 40, true);

                    btm = Bitmap.createBitmap(btm, 0, 0, btm.getWidth(), btm.getHeight(), matrix, true);
                    x = randInt(0, 12);
                    int angle = rotationAngles[x];

                    matrix.postRotate(180);
                    matrix.postRotate(angle);

                    rbtm2 = Bitmap.createBitmap(btm2, 0, 0, btm2.getWidth(), btm2.getHeight(), matrix, true);
                    btm3 = Bitmap.createBitmap(btm3, 0, 0, btm3.getWidth(), btm3.getHeight(), matrix, true);

                    matrix.postRotate(rotationAngles[randInt(0, 12)]);
                    btm4 = Bitmap.createBitmap(btm4, 0, 0, btm4.getWidth(), btm4.getHeight(), matrix, true);
                    matrix.postRotate(x);
                    magic_frame.addView(image);
                }
            }
        });
    }

    /**
     * Returns a value from min to max with both ends included. For example, randInt(0, 12) gives
     * one of 13 values, so only indices 0 to 12 of rotationAngles are ever picked and its last
     * two entries are never reached.
     */
    public static int randInt(int min, int max) {
        Random rand = new Random();
        return rand.nextInt((max - min) + 1) + min;
    }

    /**
     * Twelve entries in strip order: e0 paired with trans at index 0, then w1 to w11 each paired
     * with t1 to t11.
     */
    private void setArraylistForTheme() {
        items = new ArrayList<FrameItem>();
        items.add(new FrameItem(R.drawable.e0, R.drawable.trans));
        items.add(new FrameItem(R.drawable.w1, R.drawable.t1));
        items.add(new FrameItem(R.drawable.w2, R.drawable.t2));
        items.add(new FrameItem(R.drawable.w3, R.drawable.t3));
        items.add(new FrameItem(R.drawable.w4, R.drawable.t4));
        items.add(new FrameItem(R.drawable.w5, R.drawable.t5));
        items.add(new FrameItem(R.drawable.w6, R.drawable.t6));
        items.add(new FrameItem(R.drawable.w7, R.drawable.t7));
        items.add(new FrameItem(R.drawable.w8, R.drawable.t8));
        items.add(new FrameItem(R.drawable.w9, R.drawable.t9));
        items.add(new FrameItem(R.drawable.w10, R.drawable.t10));
        items.add(new FrameItem(R.drawable.w11, R.drawable.t11));
    }

    /**
     * Eight brushes in strip order; positions 0 to 7 match the eight branches in setMagicList.
     */
    private void setArraylistForMagicBrush() {
        magicList = new ArrayList<>();
        magicList.add(R.drawable.z_heartt);
        magicList.add(R.drawable.z_candy);
        magicList.add(R.drawable.z_butterfly);
        magicList.add(R.drawable.z_ss);
        magicList.add(R.drawable.z_round);
        magicList.add(R.drawable.z_star);
        magicList.add(R.drawable.z_freeze);
        magicList.add(R.drawable.z_mapple);

    }

    /**
     * Copies a view's current drawing from its drawing cache and returns that copy. It also scans
     * every pixel for the distance from each edge to the nearest non-transparent pixel and logs
     * the four margins; the returned bitmap keeps its full size.
     */
    private Bitmap getMainFrameBitmap(View fl_frag)
    {
        Bitmap bitmap = null;
        // The cache is on only long enough for createBitmap to copy it, then it is turned off
        // again.
        fl_frag.setDrawingCacheEnabled(true);
        bitmap = Bitmap.createBitmap( fl_frag.getDrawingCache());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            bitmap.setConfig(Bitmap.Config.ARGB_8888);

        }
        fl_frag.setDrawingCacheEnabled(false);
        int imgHeight = bitmap.getHeight();
        int imgWidth  = bitmap.getWidth();

        int smallX=0, largeX=imgWidth, smallY=0, largeY=imgHeight;
        // The margins start at the full width or height, and those start values are what gets
        // logged when every pixel is transparent.
        int left=imgWidth, right=imgWidth, top=imgHeight, bottom=imgHeight;
        // Visits every pixel through getPixel, width times height calls, for example 1,000,000 for
        // a 1000 by 1000 capture.
        for(int i=0;i<imgWidth; i++)
        {
            for(int j=0;j<imgHeight; j++)
            {
                // On a 100 px wide capture whose opaque pixels span columns 10 to 89, left ends at
                // 10 and right at 100 - 89 = 11; top and bottom follow the same way over rows.
                if(bitmap.getPixel(i, j) != Color.TRANSPARENT) {
                    if(i-smallX < left)
                        left = i-smallX;
                    if(largeX-i < right)
                        right = largeX-i;
                    if(j-smallY < top)
                        top = j-smallY;
                    if(largeY-j < bottom)
                        bottom = largeY-j;
                }
            }
        }

        Log.d("Trimed bitmap", "left:"+left+" right:"+right+" top:"+top+" bottom:"+bottom);

        return bitmap;

    }
    /**
     * Each tool button first hides sticker and text controls, then shows its own strip and hides
     * the other three, so after a tool tap at most one of the four strips is visible.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_imgeditmain:

                finish();

                break;

            case R.id.ibsave:

                // Controls are hidden before the capture so they are not drawn into the saved
                // image.
                removeBorder();

                // Below Android 6.0 storage access is granted at install, so the save runs
                // straight away; any Throwable from it is printed and the screen stays open.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    try {
                        create_Save_Image();
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                } else {
                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        try {
                            create_Save_Image();
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    } else if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // Without the permission, this tap only asks for it with MY_REQUEST_CODE;
                        // nothing is saved on this tap.
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_REQUEST_CODE);
                    }
                }

                break;

            case R.id.iv_waterffect:
                removeBorder();
                Hlstiker.setVisibility(View.INVISIBLE);
                Hl_color_effect.setVisibility(View.INVISIBLE);
                Hl_magic_brash.setVisibility(View.INVISIBLE);
                Hl_waterEffect.setVisibility(View.VISIBLE);
                break;

            case R.id.iv_color:
                removeBorder();
                Hlstiker.setVisibility(View.INVISIBLE);
                Hl_waterEffect.setVisibility(View.INVISIBLE);
                Hl_magic_brash.setVisibility(View.INVISIBLE);
                Hl_color_effect.setVisibility(View.VISIBLE);
                break;

            case R.id.iv_magic_btn:

                removeBorder();
                // setMagicList runs on every tap, so a new MagicAdapter and new listeners are made
                // each time.
                setMagicList();
                Hlstiker.setVisibility(View.INVISIBLE);
                Hl_waterEffect.setVisibility(View.INVISIBLE);
                Hl_color_effect.setVisibility(View.INVISIBLE);
                Hl_magic_brash.setVisibility(View.VISIBLE);
                break;

            case R.id.iv_stkr:
                removeBorder();
                // setStickerList likewise builds a new sticker adapter and item listener on each
                // tap.
                setStickerList();
                Hl_waterEffect.setVisibility(View.INVISIBLE);
                Hl_magic_brash.setVisibility(View.INVISIBLE);
                Hl_color_effect.setVisibility(View.INVISIBLE);
                Hlstiker.setVisibility(View.VISIBLE);
                break;


            case R.id.iv_text:
                removeBorder();
                Hlstiker.setVisibility(View.INVISIBLE);
                Hl_waterEffect.setVisibility(View.INVISIBLE);
                Hl_color_effect.setVisibility(View.INVISIBLE);
                Hl_magic_brash.setVisibility(View.INVISIBLE);

                removeBorder();
                // The dialog starts with empty text and gets _addtext for its callbacks.
                AddTextDialog addTextDialog = new AddTextDialog(EditImageActivity.this, "", _addtext);
                addTextDialog.show();


                break;
        }
    }

    /**
     * Order matters: capture fm_mainfr, store it through Constant.saveToInternalStorage to get a
     * path, pass it to SaveImage.Save as well, then open ShareActivity with that path under
     * Constant.INT_FILEPATH and finish. A Throwable at any step stops the rest and reaches the
     * catch in onClick.
     */
    private void create_Save_Image() throws Throwable {
        String _path;
        Log.v("TAG", "saveImageInCache is called");
        finalEditedBitmapImage = getMainFrameBitmap();
        _path = Constant.saveToInternalStorage(finalEditedBitmapImage, EditImageActivity.this);
        SaveImage m = new SaveImage();
        m.Save(EditImageActivity.this, finalEditedBitmapImage);
        Intent _shareintent = new Intent(EditImageActivity.this, ShareActivity.class);
        _shareintent.putExtra(Constant.INT_FILEPATH, _path);
        startActivity(_shareintent);
        finish();


    }

    /**
     * Builds fm_mainfr's drawing cache and returns the cache bitmap, also kept in the static bm;
     * unlike the View overload, it leaves the cache enabled afterwards.
     */
    private Bitmap getMainFrameBitmap() {

        bm = null;
        fm_mainfr.setDrawingCacheEnabled(true);
        fm_mainfr.buildDrawingCache();
        bm = fm_mainfr.getDrawingCache();
        return bm;
    }

    /**
     * Writes a bitmap as a quality-100 JPEG into a Water Reflection Photo Editor folder under
     * external storage, named by the yyyyMMdd_HHmmss pattern plus .jpeg, then asks the media
     * scanner to index it. Failures are printed and otherwise ignored.
     */
    public void saveImage(Bitmap bitmap) {
        Log.v("TAG", "saveImageInCache is called");
        File filepath = Environment.getExternalStorageDirectory();
        File dir = new File(filepath.getAbsolutePath()
                + "/Water Reflection Photo Editor");

        // mkdirs creates the folder and any missing parents; when it already exists nothing
        // changes.
        dir.mkdirs();
        // Create a name for the saved image
        SimpleDateFormat s = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String FileName = s.format(new Date()) + ".jpeg";
        File file = new File(dir, FileName);
        file.renameTo(file);

        String _uri = "file://" + filepath.getAbsolutePath()
                + "/Water Reflection Photo Editor/" + FileName;
        _url = filepath.getAbsolutePath() + "/Water Reflection Photo Editor/"
                + FileName;
        Log.d("cache uri=", _uri);
        try {
            OutputStream output = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
            output.flush();
            output.close();
            // The scan broadcast makes the new file visible to gallery apps.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                    .fromFile(file)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the sticker list and puts a new adapter on the strip; each pick then adds one
     * StickerImageView to fm_mainfr.
     */
    private void setStickerList() {
        setArraylistForSticker();
        Hlstiker = findViewById(R.id.grid_Sticker);
        stikerAdaptor = new StickerAdapter(this, stikerlist);
        Hlstiker.setAdapter(stikerAdaptor);

        Hlstiker.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // One field is shared by every sticker this listener creates, so each click listener
            // shows the controls of the view it was tapped on, not those of this field.
            public StickerImageView sticker;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each pick makes a new view with the picked drawable and a random positive id,
                // which is recorded in stickerviewId for removeBorder.
                sticker = new StickerImageView(EditImageActivity.this);
                stickerId = stikerlist.get(position);
                sticker.setImageResource(stickerId);


                Random r = new Random();
                view_id = r.nextInt();
                if (view_id < 0) {
                    view_id = view_id - (view_id * 2);
                }
                sticker.setId(view_id);
                stickerviewId.add(view_id);

                // Tapping a sticker shows its controls again after removeBorder has hidden them.
                sticker.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        ((StickerView) view).setControlItemsHidden(false);

                    }
                });

                // The sticker goes straight onto fm_mainfr, so it is part of the saved capture;
                // the strip hides after each pick.
                fm_mainfr.addView(sticker);
                Hlstiker.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * 34 drawables in strip order, s1 to s35 without s18; a position from the sticker strip
     * indexes straight into this list.
     */
    private void setArraylistForSticker() {
        stikerlist = new ArrayList<>();
        stikerlist.add(R.drawable.s1);
        stikerlist.add(R.drawable.s2);
        stikerlist.add(R.drawable.s3);
        stikerlist.add(R.drawable.s4);
        stikerlist.add(R.drawable.s5);
        stikerlist.add(R.drawable.s6);
        stikerlist.add(R.drawable.s7);
        stikerlist.add(R.drawable.s8);
        stikerlist.add(R.drawable.s9);
        stikerlist.add(R.drawable.s10);
        stikerlist.add(R.drawable.s11);
        stikerlist.add(R.drawable.s12);
        stikerlist.add(R.drawable.s13);
        stikerlist.add(R.drawable.s14);
        stikerlist.add(R.drawable.s15);
        stikerlist.add(R.drawable.s16);
        stikerlist.add(R.drawable.s17);
        stikerlist.add(R.drawable.s19);

        stikerlist.add(R.drawable.s20);
        stikerlist.add(R.drawable.s21);
        stikerlist.add(R.drawable.s22);
        stikerlist.add(R.drawable.s23);
        stikerlist.add(R.drawable.s24);
        stikerlist.add(R.drawable.s25);
        stikerlist.add(R.drawable.s26);
        stikerlist.add(R.drawable.s27);
        stikerlist.add(R.drawable.s28);
        stikerlist.add(R.drawable.s29);

        stikerlist.add(R.drawable.s30);
        stikerlist.add(R.drawable.s31);
        stikerlist.add(R.drawable.s32);
        stikerlist.add(R.drawable.s33);
        stikerlist.add(R.drawable.s34);
        stikerlist.add(R.drawable.s35);


    }

    /**
     * Looks up each recorded id inside fm_mainfr and hides the controls of sticker images and
     * sticker text. An id with no view there gives null, which fails both instanceof checks and is
     * skipped.
     */
    private void removeBorder() {
        for (int i = 0; i < stickerviewId.size(); i++) {
            View view = fm_mainfr.findViewById(stickerviewId.get(i));
            if (view instanceof StickerImageView) {
                ((StickerImageView) view).setControlItemsHidden(true);
            }
            if (view instanceof StickerTextView) {
                ((StickerTextView) view).setControlItemsHidden(true);
            }

        }
    }

    /**
     * Callbacks given to AddTextDialog: setTextview places finished text on fm_mainfr, and
     * selectcolor opens the color picker and then reopens the dialog.
     */
    public interface AddText {
        public void setTextview(String text, int color, String font, String texture);

        public void selectcolor(String _text, String font);
    }


}
