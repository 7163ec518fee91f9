/*
 * Searches resources by name and shows the results in a vertical list with pull-to-refresh and
 * load-more. Tapping a row opens its detail screen, and tapping its thumbnail opens an image
 * viewer instead. One ResourceQueryReq holds the name and page number for every request, and each
 * request goes through requestResources. The refreshing flag, set before each request, tells the
 * resourceList observer whether an arriving page replaces the list or is appended. Failures arrive
 * separately on responseLive.
 */
package com.rallabex.epd.ui.resource.activity

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.rallabex.epd.R
import com.rallabex.epd.databinding.ResourceSearchActivityBinding
import com.rallabex.epd.entity.request.ResourceQueryReq
import com.rallabex.epd.entity.response.ResourceInfo
import com.rallabex.epd.ui.base.MyBaseActivity
import com.rallabex.epd.ui.resource.adapter.ResourceAdapter
import com.rallabex.epd.ui.resource.viewmodel.ResourceViewModel
import app.device.ActivityNavigator
import app.device.ImageViewerHelper
import state.StateView
import utils.DisplayUtils
import collection.ListUtils

class ResourceSearchActivity : MyBaseActivity<ResourceSearchActivityBinding>(), View.OnClickListener {
    override fun initView() {
    }

    override fun initData() {
        adapter = ResourceAdapter(null).apply {
            setOnItemClickListener { adapter_, _, position_ ->
                ActivityNavigator.openResourceDetail(this@ResourceSearchActivity, adapter_.getItem(position_) as ResourceInfo)
                finish()
            }
            setOnItemChildClickListener { adapter_, view, position ->
                when (view.id) {
                    // Only the thumbnail child is handled. It shows the item's compressUrl in a
                    // single-image viewer and leaves this screen open.
                    R.id.iv_thumbnail -> {
                        val item = adapter_.getItem(position) as ResourceInfo
                        ImageViewerHelper.showSingleImageViewer(view as ImageView, item.compressUrl)
                    }
                }
            }
        }
        // The adapter calls loadNextPage when the list is scrolled to its end while load-more is
        // still open.
        adapter.setOnLoadMoreListener({ loadNextPage() }, binding.recyclerView)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

    override fun initListener() {
        // Errors also clear loading state. A failed next page is reported to the adapter and its
        // page number stepped back, so load-more can ask for it again; otherwise the refreshing
        // flag and page number stay as they were. A retry therefore re-sends the same page.
        viewModel.responseLive.observe(
                this,
                Observer { t ->
                    resetState()
                    binding.swipeRefreshLayout.isRefreshing = false
                    if (!refreshing) {
                        queryRequest.setPageNum(queryRequest.getPageNum() - 1)
                        adapter.loadMoreFail()
                    }
                    Toast.makeText(context, t.msg, Toast.LENGTH_SHORT).show()
                }
        )
        viewModel.resourceList.observe(
                this,
                Observer { t ->
                    resetState()
                    binding.tvMsg.visibility = View.GONE
                    binding.swipeRefreshLayout.visibility = View.VISIBLE
                    // A refresh replaces the list and stops the spinner. An empty first page shows
                    // the empty state, and any other page shows the content.
                    if (refreshing) {
                        adapter.setNewData(t)
                        binding.swipeRefreshLayout.isRefreshing = false
                        if (ListUtils.isEmpty(t)) {
                            showEmpty()
                        } else {
                            showContent()
                        }
                    } else {
                        adapter.addData(t)
                        // A page is taken to hold 20 items. A page of 7 items closes load-more,
                        // and a full 20 keeps it open. An exactly-full last page is followed by
                        // one empty response that then closes it.
                        if (ListUtils.isEmpty(t) || t.size < 20) {
                            adapter.loadMoreEnd(false)
                        } else {
                            adapter.loadMoreComplete()
                        }
                    }
                }
        )
        binding.swipeRefreshLayout.setOnRefreshListener {
            resetAndSearch()
        }
        binding.head.llBack.setOnClickListener(this)
        binding.head.btnSearch.setOnClickListener(this)
        // Both the keyboard search action and a hardware Enter key run the search, and the event
        // is consumed in either case.
        binding.head.cetWord.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchByName()
                    return true
                } else if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                    searchByName()
                    return true
                }
                return false
            }
        })
    }

    override fun initParams() {
        viewModel = getViewModel(ResourceViewModel::class.java)
    }

    private lateinit var adapter: ResourceAdapter
    private lateinit var viewModel: ResourceViewModel
    /**
     * This starts as true, so the first response replaces the list.
     */
    private var refreshing = true
    /**
     * The same request object is reused for every request, so its name and page persist between
     * calls.
     */
    private val queryRequest = ResourceQueryReq()

    /**
     * 加载下页
     */
    private fun loadNextPage() {
        refreshing = false
        // The page number is raised before the request. The responseLive observer lowers it again
        // if the request fails.
        queryRequest.setPageNum(queryRequest.getPageNum() + 1)
        requestResources()
    }

    private fun requestResources() {
        // Every query sends the current request together with the fixed arguments null and 1.
        viewModel.queryResources(queryRequest, null, 1)
    }

    /**
     * 重置查询
     */
    private fun resetAndSearch() {
        refreshing = true
        // A search or pull-to-refresh always starts again from page 1 with the current name.
        queryRequest.setPageNum(1)
        requestResources()
    }

    // 根据搜索框内容搜索
    private fun searchByName() {
        // Characters up to and including the space are trimmed. When nothing is left, the message
        // view is shown, loading is hidden, and the previous name stays in the request.
        val word = binding.head.cetWord.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(word)) {
            binding.tvMsg.visibility = View.VISIBLE
            hideLoading()
            return
        }
        DisplayUtils.hideSoftKeyboard(this, binding.head.cetWord)
        queryRequest.setName(word)
        resetAndSearch()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_back -> finish()
            R.id.btn_search -> searchByName()
        }
    }

    override fun ensureLoadingView() {
        if (loadingView == null) {
            // The swipe layout is wrapped only once. Its retry action calls onRetry.
            loadingView = StateView.getDefault().wrapView(binding.swipeRefreshLayout).withRetry {
                onRetry()
            }
        }
    }

    override fun onRetry() {
        // The current request is sent again, with the same page and the same refreshing flag.
        requestResources()
    }
}
