package com.pritalia.ui.fragment.account;

import android.content.Context;
import android.widget.ExpandableListView;
import android.widget.SimpleExpandableListAdapter;

import com.pritalia.R;
import com.pritalia.helper.Utils;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.FAQCategory;
import com.prinedor.proxyclient.model.remote.QandA;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/** The questions and answers of the centre's FAQ (content {@code apps/faq}), by category. */
public class FaqFragment extends URContainerFragment {

    private Disposable loading;

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_faq;
    }

    @Override
    protected void afterSetContentView() {
        showLoader();
        loading = ProxyClient.INSTANCE.getApiEndpoint().getCenterFAQ()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    removeLoader();
                    showCategories(res.getData().getCategories() != null ? res.getData().getCategories() : Collections.emptyList());
                }, error -> {
                    removeLoader();
                    showWebServiceError();
                });
    }

    private void showCategories(List<FAQCategory> categories) {
        List<Map<String, String>> groups = new ArrayList<>();
        List<List<Map<String, String>>> children = new ArrayList<>();
        for (FAQCategory category : categories) {
            Map<String, String> group = new HashMap<>();
            group.put("label", category.getLabel());
            groups.add(group);
            List<Map<String, String>> entries = new ArrayList<>();
            if (category.getEntries() != null) {
                for (QandA entry : category.getEntries()) {
                    Map<String, String> child = new HashMap<>();
                    child.put("question", entry.getQuestion());
                    child.put("answer", Utils.fromHtml(entry.getAnswer()).toString().trim());
                    entries.add(child);
                }
            }
            children.add(entries);
        }
        ExpandableListView list = findViewById(R.id.faq_list);
        list.setAdapter(new SimpleExpandableListAdapter(getActivity(),
                groups, android.R.layout.simple_expandable_list_item_1, new String[]{"label"}, new int[]{android.R.id.text1},
                children, android.R.layout.simple_list_item_2, new String[]{"question", "answer"}, new int[]{android.R.id.text1, android.R.id.text2}));
    }

    @Override
    public String getTitle(Context context) {
        return getString("profile_faq");
    }

    @Override
    public void onDestroyView() {
        if (loading != null) {
            loading.dispose();
        }
        super.onDestroyView();
    }
}
