// Stand-in for jeasonlzy's NineGridViewClickAdapter (com.lzy.ninegrid), written for this project: a tap
// opens the full-size images in the ImagePreview stand-in, starting at the tapped one.
package com.lzy.ninegrid.preview;

import android.content.Context;

import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.NineGridViewAdapter;

import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.ImagePreview;

public class NineGridViewClickAdapter extends NineGridViewAdapter {

    public NineGridViewClickAdapter(Context context, List<ImageInfo> imageInfo) {
        super(context, imageInfo);
    }

    @Override
    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
        List<String> urls = new ArrayList<>();
        for (ImageInfo info : imageInfo) urls.add(info.bigImageUrl);
        ImagePreview.getInstance().setContext(context).setImageList(urls).setIndex(index).start();
    }
}
