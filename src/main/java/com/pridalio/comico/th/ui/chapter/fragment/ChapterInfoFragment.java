/*
 * Shows one title's details: author, a comma-joined genre list, name, synopsis, an editor comment,
 * team members and a round thumbnail. newInstance stores a type and a title id as arguments.
 * onViewCreated binds the views, and then onActivityCreated reads the arguments and fills the
 * views if ContentRepository already holds a detail for that id and type. Other code can also push
 * a detail in through updateTitleDetail, but only while the views are bound, between onViewCreated
 * and onDestroyView. Errors during filling are caught and logged, and the thumbnail falls back to
 * a bundled drawable when the URL is empty or fails to load.
 */
package com.pridalio.comico.th.ui.chapter.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.melralin.common.toastSdk.logger.ToastLog;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.chapterData.repository.ContentRepository;
import com.pridalio.comico.th.chapterData.serverModel.TitleDetail;
import com.pridalio.comico.th.utils.DebugLog;

public class ChapterInfoFragment extends Fragment{
    private static final String TAG = "ChapterInfoFragment";

    @BindView(R.id.author_ImageView) ImageView authImageView;
    @BindView(R.id.author_name_textView) TextView authorNameTextView;
    @BindView(R.id.gener_textView) TextView generTextView;
    @BindView(R.id.title_name_label) TextView titleNameTextView;
    @BindView(R.id.title_description_textView)TextView titleDescriptionTextView;
    @BindView(R.id.editor_comment_label) TextView editorCommentLabel;
    @BindView(R.id.text_editor_comment) TextView editorComment;
    @BindView(R.id.team_member_label) TextView teamMemberLabel;
    @BindView(R.id.team_member_textView) TextView teamMember;

    /**
     * Read from the arguments in initData.
     */
    private int titleId;
    /**
     * Until initData runs this is 0, so a detail pushed in earlier shows the editor comment and
     * hides team members.
     */
    private int fragmentType;
    /**
     * Set by initView and cleared in onDestroyView, so unbind runs at most once for each bound
     * view.
     */
    private Unbinder unbinder;

    /**
     * The keys written here must match those read in initData; a missing key reads back as 0.
     */
    public static ChapterInfoFragment newInstance(int type, int titleId) {
        ChapterInfoFragment fragement = new ChapterInfoFragment();

        Bundle args = new Bundle();
        args.putInt("CHAPTER_FRAGMENT_TYPE", type);
        args.putInt("CHAPTER_TITLE_ID", titleId);

        fragement.setArguments(args);

        return fragement;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout's root is not attached here and the fragment
        // attaches it itself.
        View v = inflater.inflate(R.layout.fragment_chapter_info, null);
        return v;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(view);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This runs after onViewCreated, so the bound fields are ready when initData may call
        // updateTitleDetail.
        Bundle arg = getArguments();
        if(arg!=null){
            initData(arg);
        }
    }

    private void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    private void initData(final Bundle arg) {
        if(arg==null) return;
        fragmentType = arg.getInt("CHAPTER_FRAGMENT_TYPE");
        titleId = arg.getInt("CHAPTER_TITLE_ID");
        final ContentRepository contentRepository =  ContentRepository.instance;
        // The detail is only shown if the repository reports it holds one for this exact id and
        // type; otherwise the views stay empty until updateTitleDetail is called from outside.
        if(contentRepository.hasTitleDetail(titleId, fragmentType)){
            updateTitleDetail(contentRepository.getTitleDetail());
        }
    }

    public void updateTitleDetail(TitleDetail detail){

        if(detail==null) return;

        // Any exception, including from views that are already unbound, stops the update at that
        // point and is only logged, so the rest of the fields keep their old values.
        try{
            authorNameTextView.setText(detail.getAuthor());
            // Genres [Action, Drama] give "Action, Drama", and an empty list gives "". A failure
            // inside this inner try keeps what was built so far and does not abort the outer
            // update.
            String genList="";
            try{
                for(int i=0;i<detail.getGenreList().size();i++){
                    if(i==0){
                        genList = detail.getGenreList().get(i).getName();
                    }else{
                        genList=genList+", "+detail.getGenreList().get(i).getName();
                    }
                }
            }catch(Exception err){ DebugLog.v("genre err", err);}
            generTextView.setText(genList);
            titleNameTextView.setText(detail.getName());
            titleDescriptionTextView.setText(detail.getSynopsis());
            // Type 102 hides the editor comment pair, and every other type shows it with the
            // editor description.
            if(fragmentType == 102){
                editorCommentLabel.setVisibility(View.GONE);
                editorComment.setVisibility(View.GONE);
            } else {

                editorCommentLabel.setVisibility(View.VISIBLE);
                editorComment.setVisibility(View.VISIBLE);
                editorComment.setText(detail.getEditor_description());
            }
            //TH以外の場合のみTeam Memberを表示する
            if ((fragmentType == 100 || fragmentType == 101)
                    && !"TH".equals(detail.getFlag_code())) {
                // Because the "TH" literal is on the left, a null flag code counts as not TH, so
                // team members show for type 100 or 101.
                teamMemberLabel.setVisibility(View.VISIBLE);
                teamMember.setVisibility(View.VISIBLE);
                teamMember.setText(detail.getTeamMember());
            } else {
                teamMemberLabel.setVisibility(View.GONE);
                teamMember.setVisibility(View.GONE);
            }
            // A null thumbnail object throws here and is caught by the outer handler, leaving the
            // image unchanged.
            loadImage(detail.getThumbnailUrl().getTitleSquareUrl());
        }catch (Exception exception){
            ToastLog.e(TAG, " updateTitleDetail exception:" + exception.getMessage());
            Log.e(TAG, " updateTitleDetail exception:" + exception.getMessage());
        }
    }

    private void loadImage(String url){
        // Width and height both come from fs_90, so the request is a square, truncated to whole
        // pixels.
        int authImgWidth = (int) getResources().getDimension(R.dimen.fs_90);
        int authImgHeight = (int) getResources().getDimension(R.dimen.fs_90);

        authImageView.setBackgroundResource(R.color.color_white);
        // A null or empty URL skips the network request and goes straight to the fallback
        // drawable.
        if (!TextUtils.isEmpty(url)) {
            loadImage(url, authImgWidth, authImgHeight).into(authImageView);
        } else {
            loadError(authImgWidth, authImgHeight).into(authImageView);
        }
    }

    private RequestBuilder<Drawable> loadImage(String url, int width, int height){
        // DATA caches the downloaded bytes on disk. Any load failure falls back to loadError with
        // the same size and circle crop.
        return  Glide.with(this)
                .asDrawable()
                .apply(
                        new RequestOptions()
                                .priority(Priority.LOW)
                                .format(DecodeFormat.PREFER_RGB_565)
                                .encodeQuality(50)
                                .skipMemoryCache(false)
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                                .optionalCircleCrop()
                                .override(width, height)
                )
                .load(url)
                .error(loadError(width,height));
    }

    /**
     * Loads the bundled noimg_article drawable. RESOURCE caches the decoded, transformed result
     * rather than the source.
     */
    private RequestBuilder<Drawable> loadError(int width, int height){
        return  Glide.with(this)
                .asDrawable()
                .apply(
                        new RequestOptions()
                                .priority(Priority.LOW)
                                .format(DecodeFormat.PREFER_RGB_565)
                                .encodeQuality(50)
                                .optionalCircleCrop()
                                .skipMemoryCache(false)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .override(width, height)
                )
                .load(R.drawable.noimg_article);
    }
}
