// Stand-in for the ImageSelector library's picker screen: not served by any registry.
// Lists the image files under the device's DCIM and Pictures folders (newest first) and returns the
// chosen paths; the camera goes through ACTION_IMAGE_CAPTURE into a file of the app's own Pictures
// folder, shared with the camera app by androidx FileProvider (authority <package>.fileprovider).
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImageSelectorActivity extends Activity {

    public static final String USE_CAMERA = "use_camera";
    public static final String SINGLE = "single";
    public static final String CAN_PREVIEW = "can_preview";
    public static final String MAX_SELECT_COUNT = "max_select_count";
    public static final String ONLY_TAKE_PHOTO = "only_take_photo";
    private static final int TAKE_PHOTO = 1;

    private static volatile ArrayList<String> preloaded;

    private final ArrayList<String> selected = new ArrayList<>();
    private ArrayList<String> images;
    private File cameraFile;
    private boolean single, onlyTakePhoto;
    private int maxSelectCount;
    private Button done;

    public static void preload(Context context) {
        new Thread(() -> preloaded = scan()).start();
    }

    /** Image files of DCIM and Pictures, newest first. */
    static ArrayList<String> scan() {
        List<File> found = new ArrayList<>();
        // Only the DCIM and Pictures folders of shared storage are walked, by listing files, in
        // this stub, unlike the ImageSelector library, which reads the images from the MediaStore
        // and groups them into folders.
        walk(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), found);
        walk(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), found);
        Collections.sort(found, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        ArrayList<String> paths = new ArrayList<>();
        for (File file : found) paths.add(file.getAbsolutePath());
        return paths;
    }

    private static void walk(File dir, List<File> found) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (name.startsWith(".")) continue;
            if (file.isDirectory()) walk(file, found);
            else if (name.matches(".*\\.(jpe?g|png|webp|bmp)")) found.add(file);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        single = intent.getBooleanExtra(SINGLE, false);
        onlyTakePhoto = intent.getBooleanExtra(ONLY_TAKE_PHOTO, false);
        maxSelectCount = intent.getIntExtra(MAX_SELECT_COUNT, Integer.MAX_VALUE);
        if (savedInstanceState != null && savedInstanceState.getString("camera_file") != null)
            cameraFile = new File(savedInstanceState.getString("camera_file"));
        if (onlyTakePhoto) {
            if (savedInstanceState == null) takePhoto();
            return;
        }
        images = preloaded != null ? preloaded : scan();
        preloaded = null;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        if (intent.getBooleanExtra(USE_CAMERA, false)) bar.addView(button("拍照", v -> takePhoto()));
        if (!single) {
            done = button("完成", v -> finishWith(selected, false));
            done.setEnabled(false);
            bar.addView(done);
        }
        root.addView(bar);
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        final int size = getResources().getDisplayMetrics().widthPixels / 3;
        grid.setAdapter(new BaseAdapter() {
            public int getCount() {
                return images.size();
            }

            public Object getItem(int position) {
                return images.get(position);
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = convertView != null ? (ImageView) convertView : new ImageView(ImageSelectorActivity.this);
                view.setLayoutParams(new AbsListView.LayoutParams(size, size));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view.setAlpha(selected.contains(images.get(position)) ? 0.4f : 1f);
                Glide.with(ImageSelectorActivity.this).load(new File(images.get(position))).into(view);
                return view;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            String path = images.get(position);
            if (single) {
                ArrayList<String> one = new ArrayList<>();
                one.add(path);
                finishWith(one, false);
            } else {
                if (!selected.remove(path)) {
                    if (selected.size() >= maxSelectCount) {
                        Toast.makeText(this, "最多只能选择" + maxSelectCount + "张图片", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    selected.add(path);
                }
                view.setAlpha(selected.contains(path) ? 0.4f : 1f);
                done.setEnabled(!selected.isEmpty());
                done.setText(selected.isEmpty() ? "完成" : "完成(" + selected.size() + ")");
            }
        });
        if (intent.getBooleanExtra(CAN_PREVIEW, true)) {
            grid.setOnItemLongClickListener((parent, view, position, id) -> {
                ShowPicListActivity.openActivity(this, images, position, false);
                return true;
            });
        }
        root.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private Button button(String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    private void takePhoto() {
        cameraFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, TAKE_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != TAKE_PHOTO) return;
        if (resultCode == RESULT_OK && cameraFile.length() > 0) {
            ArrayList<String> one = new ArrayList<>();
            one.add(cameraFile.getAbsolutePath());
            finishWith(one, true);
        } else {
            cameraFile.delete();
            if (onlyTakePhoto) finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) outState.putString("camera_file", cameraFile.getAbsolutePath());
    }

    private void finishWith(ArrayList<String> paths, boolean fromCamera) {
        setResult(RESULT_OK, new Intent()
                .putStringArrayListExtra("select_result", paths)
                .putExtra("is_camera_image", fromCamera));
        finish();
    }
}
