/*
 * Presenter for a screen that lists device images in a two-column grid and lets the user pick
 * several in order. getFilePaths collects image files from every folder that holds a MediaStore
 * image, and initView lists them in reverse order. Each PickImage carries an index where 0 means
 * not picked and 1, 2, 3… give the order of picking. Done returns the picked items, sorted by that
 * index, to the calling activity under result code 7, and Back only leaves the screen.
 */
package com.fenbedor.sspsmartconnect.account.presenters;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.recyclerview.widget.GridLayoutManager;

import com.fenbedor.sspsmartconnect.account.adapters.PickImageAdapter;
import com.fenbedor.sspsmartconnect.account.model.PickImage;
import com.fenbedor.sspsmartconnect.account.views.PickImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

public class PickImagePresenter {
    private PickImageView mPickImageView;
    private GridLayoutManager gridLayoutManager;
    private PickImageAdapter pickImageAdapter;

    private ArrayList<String> listFilePath;
    private ArrayList<PickImage> listPickImage;

    public PickImagePresenter(PickImageView mPickImageView) {
        this.mPickImageView = mPickImageView;
        initView();
        initAction();
    }

    private void initAction() {
        mPickImageView.getButtonBack().setOnClickListener(view -> {
            mPickImageView.getPickImageActivity().onBackPressed();
        });

        mPickImageView.getButtonDone().setOnClickListener(view -> {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // Unpicked items are dropped, and the rest are put under "ListFilePath" inside a
            // bundle stored as the "Bundle" extra.
            bundle.putParcelableArrayList("ListFilePath", (ArrayList) getListPickImageResult(listPickImage));
            intent.putExtra("Bundle", bundle);
            mPickImageView.getPickImageActivity().setResult(7, intent);
            mPickImageView.getPickImageActivity().finish();
        });
    }

    private void initView() {
        listFilePath = new ArrayList<>();
        listPickImage = new ArrayList<>();
        pickImageAdapter = new PickImageAdapter(mPickImageView.getPickImageActivity(), listPickImage, new PickImageAdapter.onClickItemListener() {

            @Override
            public void onClick(int index) {
                PickImage pickImage = listPickImage.get(index);
                // Tapping an unpicked item gives it the next number. With picks A=1 and B=2,
                // tapping C makes C=3. Tapping a picked item removes its number and closes the
                // gap.
                if (pickImage.getIndex() == 0) {
                    pickImage.setIndex(getMaxIndex(listPickImage) + 1);
                } else {
                    resetIndex(pickImage.getIndex()) ;
                }
                pickImageAdapter.notifyDataSetChanged();
            }
        });
        gridLayoutManager = new GridLayoutManager(mPickImageView.getPickImageActivity(), 2);
        mPickImageView.getRecyclerViewListImage().setLayoutManager(gridLayoutManager);
        mPickImageView.getRecyclerViewListImage().setAdapter(pickImageAdapter);
        listFilePath = getFilePaths();
        // Adds the paths from last to first, so the last path found appears first in the grid.
        for (int i = listFilePath.size() - 1; i >= 0; i--) {
            PickImage pickImage = new PickImage(listFilePath.get(i));
            listPickImage.add(pickImage);
        }
        pickImageAdapter.notifyDataSetChanged();
    }

    /**
     * Returns 0 when nothing is picked, so the first pick gets index 1.
     */
    private int getMaxIndex(List<PickImage> dataList) {
        int maxIndex = 0;
        for (PickImage imageData : dataList) {
            if (imageData.getIndex() > maxIndex) {
                maxIndex = imageData.getIndex();
            }
        }
        return maxIndex;
    }

    /**
     * Clears the given index and moves every higher index down by one, keeping the numbers 1…n
     * without gaps. With A=1, B=2 and C=3, clearing 2 gives A=1, B=0 and C=2.
     */
    private void resetIndex(int indexReset) {
        for (PickImage item : listPickImage) {
            if (item.getIndex() == indexReset) {
                item.setIndex(0);
            } else if (item.getIndex() > indexReset) {
                int newIndex = item.getIndex() - 1;
                item.setIndex(newIndex);
            }
        }
        pickImageAdapter.notifyDataSetChanged();
    }


    private List<PickImage> getListPickImageResult( List<PickImage> listImagePick){
        List<PickImage> result = new ArrayList<>();

        for (PickImage item  : listImagePick) {
            if (item.getIndex() != 0){
                result.add(item);
            }
        }

        // Sort
        for (int i = 0; i < result.size()-1 ; i++) {
            for (int j = i + 1; j < result.size(); j ++) {
                if (result.get(i).getIndex() > result.get(j).getIndex()) {
                    PickImage temp = result.get(i);
                    result.set(i, result.get(j));
                    result.set(j, temp);
                }
            }
        }

        return result;
    }

    /**
     * Queries the data column of external MediaStore images only to learn their folders, then
     * lists each folder directly. A file is kept when its name contains one of the listed
     * extensions, in lower or upper case, anywhere in the name.
     */
    public ArrayList<String> getFilePaths() {
        ArrayList<String> allFiles = new ArrayList<>();

        Uri photosUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.MediaColumns.DATA};
        // A TreeSet keeps each folder once, so a folder holding many images is listed only once,
        // and folders are visited in sorted order.
        SortedSet<String> dirList = new TreeSet<>();

        Cursor cursor = null;
        if (photosUri != null) {
            cursor = mPickImageView.getPickImageActivity().getContentResolver().query(photosUri, projection, null, null, null);
        }
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    String fullFileName = cursor.getString(0);
                    // The folder is the text before the last "/" of the stored path.
                    String dirName = fullFileName.substring(0, fullFileName.lastIndexOf("/"));
                    try {
                        dirList.add(dirName);
                    } catch (Exception e) {

                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        String[] imagePath = null;
        imagePath = new String[dirList.size()];
        dirList.toArray(imagePath);

        for (int i = 0; i < dirList.size(); i++) {
            File imageFile = new File(imagePath[i]);

            File[] imageList = imageFile.listFiles();
            // listFiles returns null for a folder that cannot be read, so that folder is skipped.
            if (imageList == null)
                continue;
            for (File imagePaths : imageList) {

                try {
                    if (imagePaths.isDirectory()) {
                        File[] subImagepath = imagePaths.listFiles();
                    }
                    if (imagePaths.getName().contains(".jpg") || imagePaths.getName().contains(".JPG")
                            || imagePaths.getName().contains(".jpeg") || imagePaths.getName().contains(".JPEG")
                            || imagePaths.getName().contains(".png") || imagePaths.getName().contains(".PNG")
                            || imagePaths.getName().contains(".gif") || imagePaths.getName().contains(".GIF")
                            || imagePaths.getName().contains(".bmp") || imagePaths.getName().contains(".BMP")
                    ) {
                        String path = imagePaths.getAbsolutePath();
                        allFiles.add(path);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return allFiles;
    }



}
