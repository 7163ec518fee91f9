/*
 * Lets the user reorder the chosen pictures by dragging them in a four-column grid, then sends the
 * result back through an event. The list comes from the intent extras, and both the adapter and
 * the drag helper receive that same list. Confirm posts the adapter's data and closes the screen.
 */
package com.rallabex.epd.ui.resource.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallabex.epd.R;
import com.rallabex.epd.databinding.ResourcePublishSortActivityBinding;
import com.rallabex.epd.ui.base.MyBaseActivity;
import com.rallabex.epd.ui.resource.adapter.ResourcePublishSortAdapter;
import com.rallabex.epd.widget.ItemTouchDragHelper;
import com.ypx.imagepicker.bean.ImageItem;

import app.device.EventPoster;

import java.util.ArrayList;

public class ResourcePublishSortActivity
    extends MyBaseActivity<ResourcePublishSortActivityBinding> implements View.OnClickListener {
  public ArrayList<ImageItem> imageItems;
  public ResourcePublishSortAdapter adapter;

  @Override public void initParams() {

  }

  @Override public void initData() {
    Bundle bundle = getIntent().getExtras();
    // Requires extras holding image_item_list, which the publish screen's openSortScreen supplies.
    imageItems = bundle.getParcelableArrayList("image_item_list");

    GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
    binding.recyclerView.setLayoutManager(layoutManager);
    adapter = new ResourcePublishSortAdapter(imageItems);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      }
    });
    binding.recyclerView.setAdapter(adapter);
    ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchDragHelper(this, imageItems, adapter));
    itemTouchHelper.attachToRecyclerView(binding.recyclerView);
  }

  @Override public void initView() {

  }

  @Override public void initListener() {
    binding.btnConfirm.setOnClickListener(this);
  }

  @Override public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.btn_confirm) {
      // Posts the list as the adapter holds it after any dragging.
      EventPoster.postImages(adapter.getData());
      finish();
    }
  }
}
