/*
 * Binds a list of checklist questions to RecyclerView rows. Every row inflates one shared layout
 * that holds a widget for each question type, and only the widget matching the item's type id is
 * made visible. Each bind first resets the shared views, then a per-type init method restores the
 * stored answer into its widget and attaches listeners. Those listeners write the new answer back
 * into the ItemQuestionModel and report it through OnUpdateAnswerQuestion with a type name string,
 * and partial payload binds reuse the same names to reset one widget. Photo answers span several
 * calls: the upload tap records the target row, the permission and camera results come back
 * through onRequestPermissionsResult and onActivityResultSelectFile, and the resized file path
 * becomes the answer.
 */
package com.fenbedor.sspsmartconnect.checklist.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.activities.AbstractAppCompatActivity;
import com.fenbedor.sspsmartconnect.checklist.models.ItemQuestionModel;
import com.fenbedor.sspsmartconnect.checklist.models.TemplateEmployeeModel;
import com.fenbedor.sspsmartconnect.checklist.models.TemplateMultipleChoiceModel;
import com.fenbedor.sspsmartconnect.utils.DateUtils;
import com.fenbedor.sspsmartconnect.utils.FileUtils;
import com.fenbedor.sspsmartconnect.utils.GsonUtils;
import com.fenbedor.sspsmartconnect.utils.ImageUtils;
import com.fenbedor.sspsmartconnect.utils.KeyboardUtil;
import com.fenbedor.sspsmartconnect.utils.LogHelper;
import com.fenbedor.sspsmartconnect.utils.ParseData;
import com.fenbedor.sspsmartconnect.utils.ToastUtils;
import com.fenbedor.sspsmartconnect.utils.dialogs.DialogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;

import retrofit2.Retrofit;

/**
 * Holds the question list by reference, so answers written into models by the listeners are
 * visible to whoever supplied the list and through getItems. Listeners capture the model and the
 * position from the bind that created them, so a row's callbacks act on the item it was last bound
 * to.
 */
public class CheckListTemplateDetailAdapter extends RecyclerView.Adapter<CheckListTemplateDetailAdapter.TemplateViewHolder> {
    private static final String TAG = CheckListTemplateDetailAdapter.class.getSimpleName();
    private final Retrofit mRetrofit;
    private Context mContext;
    private List<ItemQuestionModel> listTemplateModels;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the adapter. The check mark click uses it to read the checkbox state 100 ms later.
     */
    private Handler mHandler = new Handler();

    /**
     * Model of the photo question whose upload button was tapped last. The camera result writes
     * its answer into this object, so it has to be set before onActivityResultSelectFile runs,
     * which the upload click does before asking for permission.
     */
    private ItemQuestionModel currentItemQuestionModelSelected;
    // ===================== Photo ===========================
    private List<MappingTemplateViewHolder> holderPhotoList;
    /**
     * Adapter position paired with currentItemQuestionModelSelected. It selects which holders in
     * holderPhotoList get the new image and is the position reported with the Photo update.
     */
    private int positionViewPhoto;
    private Uri imageUri;
    /**
     * Raised to true when a free response, short entry or measurement field gains focus; within
     * this class only the public setter lowers it again.
     */
    private boolean isFocusingInEditext = false;
    /**
     * Same object as mContext, cast in the constructor. It is used wherever an Activity is needed:
     * hiding the keyboard, checking camera permission, resolving and starting the camera intent
     * and locating the photo folder.
     */
    private Activity mActivity;
    /**
     * Receives every answer change, reset and comment request. Only onShowDialogComment checks it
     * for null; every other call site dereferences it directly, so it must be non-null.
     */
    private OnUpdateAnswerQuestion mOnUpdateAnswerQuestion;
    /**
     * Global edit switch combined with each model's readonly flag; a row is editable only when the
     * model is not readonly and this is true.
     */
    private boolean mAllowEdit = true;

    /**
     * The context is cast to AbstractAppCompatActivity, so passing any other kind of Context
     * throws ClassCastException here. The photo holder list starts empty and is filled as photo
     * rows are bound.
     */
    public CheckListTemplateDetailAdapter(Context mContext, List<ItemQuestionModel> listTemplateModels, Retrofit mRetrofit, OnUpdateAnswerQuestion mOnUpdateAnswerQuestion){
        this.listTemplateModels = listTemplateModels;
        this.mContext = mContext;
        this.mRetrofit = mRetrofit;
        this.mActivity = (AbstractAppCompatActivity) mContext;
        this.mOnUpdateAnswerQuestion = mOnUpdateAnswerQuestion;
        holderPhotoList = new ArrayList<>();
    }

    /**
     * Lets the host read whether a text field has taken focus since the flag was last cleared with
     * the setter.
     */
    public boolean isFocusingInEditext() {
        return isFocusingInEditext;
    }

    public void setFocusingInEditext(boolean focusingInEditext) {
        isFocusingInEditext = focusingInEditext;
    }

    /**
     * Stopping the fade-in here matters because holders are reused: without it a row leaving the
     * screen could keep an unfinished animation when it is bound again.
     */
    @Override
    public void onViewDetachedFromWindow(CheckListTemplateDetailAdapter.TemplateViewHolder holder) {
        // Clear animation when view is detached from the window
        super.onViewDetachedFromWindow(holder);
        holder.itemView.clearAnimation();
    }

    /**
     * All rows inflate the same container layout, so any holder can show any question type and
     * visibility is decided at bind time.
     */
    @NonNull
    @Override
    public CheckListTemplateDetailAdapter.TemplateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_template_container_row, parent, false);
        return new TemplateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CheckListTemplateDetailAdapter.TemplateViewHolder holder, int position) {
        // Load the animation like this everywhere
        Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.fade_in);
        holder.itemView.startAnimation(animation);
        final ItemQuestionModel model = listTemplateModels.get(position);
        // Hiding every type view first is required because a reused holder may still show the
        // widget of the type it last displayed. A null model leaves all of them hidden and skips
        // initView.
        holder.hiddenAllView();
        if (model != null) {
            holder.showViewByType(model.getItemTypeId());
            initView(model, holder, position);
        }
    }

    /**
     * Handles partial updates whose payload names a question type, using the same strings this
     * adapter passes as itemType to the listener. An empty payload list goes to the base class,
     * which performs the full two-argument bind.
     */
    @Override
    public void onBindViewHolder(@NonNull CheckListTemplateDetailAdapter.TemplateViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Only the first payload is applied
            Object obj = payloads.get(0);
            {
                // Compared with equals against the payload object, so a payload of another type or
                // unknown text matches no branch and only the last-updated step at the end runs.
                final String CHECK_MARK = "CheckMark";
                final String YES_NO = "YesNo";
                final String EMPLOYEE = "Employee";
                final String MULTIPLE_CHOICE = "MultipleChoice";
                final String FREE_RESPONSE = "FreeResponse";
                final String SHORT_ENTRY = "ShortEntry";
                final String MEASUREMENT = "Measurement";
                final String DATE = "Date";
                final String TIME = "Time";
                final String DATE_TIME = "DateTime";
                final String RATING_BAR_1_5 = "RatingBarlTo5";
                final String RATING_BAR_1_10 = "RatingBarlTo10";
                final String PHOTO = "Photo";
                final String COMMENT_COUNT = "CommentCount";

                // Check mark is the only type whose widget is set from the answer in both
                // directions: checked only when the answer is exactly "true", and unchecked for
                // any other text or a null answer.
                if (obj.equals(CHECK_MARK)) {
                    //Type Checkmark
                    ItemQuestionModel model = listTemplateModels.get(position);
                    boolean isChecked = false;
                    if (model.getAnswer() != null && model.getAnswer().equals("true")) {
                        isChecked = true;
                    }
                    holder.chbCheckMark.setChecked(isChecked);
                } else if (obj.equals(YES_NO)) {
                    //Type YesNo
                    if (listTemplateModels.get(position).getAnswer().equals("")) {
                        holder.rbtNo.setChecked(false);
                        holder.rbtYes.setChecked(false);
                    }
                } else if (obj.equals(EMPLOYEE)) {
                    //Type Employee
                    if (listTemplateModels.get(position).getAnswer().equals("")) {
                        // Position 0 is the placeholder entry that initViewEmployee inserts at the
                        // top of the list.
                        holder.tmpSpinnerEmployee.setSelection(0);
                    }
                } else if (obj.equals(MULTIPLE_CHOICE)) {
                    //Type MultipleChoice
                    if (listTemplateModels.get(position).getAnswer().equals("")) {
                        holder.tmpSpinnerMultipleChoice.setText("");
                    }
                } else if (obj.equals(FREE_RESPONSE)) {
                    //Type Freeresponse
                    if (listTemplateModels.get(position).getAnswer().equals("")) {
                        holder.tmpLayoutItmFreeResponse.setText("");
                    }
                } else if (obj.equals(SHORT_ENTRY)) {
                    //Type ShortEntry
                    if (listTemplateModels.get(position).getAnswer().equals("")) {
                        holder.tmpLayoutItmShortEntry.setText("");
                    }
                } else if (obj.equals(MEASUREMENT)) {
                    //Type Measurement
                    if (listTemplateModels.get(position).getAnswer().equals("")) {
                        holder.tmpLayoutItmMeasurement.setText("");
                    }
                } else if (obj.equals(DATE)) {
                    //Type Date
                    if (listTemplateModels.get(position).getAnswer().equals("")) {
                        holder.tmpDateValue.setText("");
                    }
                } else if (obj.equals(TIME)) {
                    //Type Time
                    if (listTemplateModels.get(position).getAnswer().equals("")) {
                        holder.tmpTimeValue.setText("");
                    }
                } else if (obj.equals(DATE_TIME)) {
                    //Type DateTime
                    if (listTemplateModels.get(position).getAnswer().equals("")) {
                        holder.tmpDateTimeValue.setText("");
                    }
                } else if (obj.equals(RATING_BAR_1_5)) {
                    //Type Ratingbar (1-5)
                    if (listTemplateModels.get(position).getAnswer().equals("")) {
                        holder.tmpLayoutItmRating15.setRating(0);
                    }
                } else if (obj.equals(RATING_BAR_1_10)) {
                    //Type Ratingbar (1-10)
                    if (listTemplateModels.get(position).getAnswer().equals("")) {
                        holder.tmpLayoutItmRating110.setRating(0);
                    }
                } else if (obj.equals(PHOTO)) {
                    //Type Photo
                    if (listTemplateModels.get(position).getAnswer().equals("")) {
                        // Restores the same no-image drawable that initViewPhoto shows when there
                        // is no answer.
                        holder.tmpTypeImageValue.setImageResource(R.drawable.ic_no_image_found);
                    }
                } else if (obj.equals(COMMENT_COUNT)) {
                    // The badge shows unread over total, so 2 unread of 5 reads "2/5". It is
                    // hidden when the total is 0, but its text is still rewritten either way.
                    ItemQuestionModel model = listTemplateModels.get(position);
                    if (model.getCommentCount() > 0) {
                        holder.txtBadgeComment.setVisibility(View.VISIBLE);
                    } else {
                        holder.txtBadgeComment.setVisibility(View.GONE);
                    }
                    holder.txtBadgeComment.setText(model.getUnreadCommentCount() + "/" + model.getCommentCount());
                }
                // Runs after every payload, recognized or not. Unlike initView, the text is set as
                // plain text without the lock note or HTML, and the label is never hidden here
                // when the text is empty.
                if (!listTemplateModels.get(position).getLastUpdatedText().equals("")) {
                    holder.txtLastUpdatedTemplate.setVisibility(View.VISIBLE);
                    holder.txtLastUpdatedTemplate.setText(listTemplateModels.get(position).getLastUpdatedText());
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return listTemplateModels != null ? listTemplateModels.size() : 0;
    }

    /**
     * Returns the adapter's own list, not a copy, so the models carry whatever answers the
     * listeners have written.
     */
    public List<ItemQuestionModel> getItems() {
        return listTemplateModels;
    }

    /**
     * Caches the widgets of every question type from the single row layout. Which group is visible
     * is set on each bind by hiddenAllView followed by showViewByType.
     */
    class TemplateViewHolder extends RecyclerView.ViewHolder {
        TextView txtLastUpdatedTemplate,txtBadgeComment;

        //CheckMark Type
        View tmpLayoutItmCheckMark;
        CheckBox chbCheckMark;

        //YesNo Type
        LinearLayout tmpLayoutItmYesNo;
        CheckBox rbtYes;
        CheckBox rbtNo;

        //Employee Type
        View tmpLayoutItmEmployee;
        Spinner tmpSpinnerEmployee;

        //MultipleChoice Type
        View tmpLayoutItmMultipleChoice;
        TextView tmpSpinnerMultipleChoice;
        /**
         * Options of the multiple choice question last bound to this holder, sorted by sortOrder.
         * The selection dialog works on these same objects, and the reset action replaces the list
         * with a freshly parsed one.
         */
        List<TemplateMultipleChoiceModel> multipleModels = new ArrayList<>();

        //FreeResponse Type
        EditText tmpLayoutItmFreeResponse;

        //ShortEntry Type
        EditText tmpLayoutItmShortEntry;

        //Measurement Type
        EditText tmpLayoutItmMeasurement;

        //Ratingbar Type(1-5)
        RatingBar tmpLayoutItmRating15;

        //Ratingbar Type(1-10)
        RatingBar tmpLayoutItmRating110;

        //Date Type
        View tmpLayoutItmDate;
        EditText tmpDateValue;
        ImageView tmpBtnDateSet;

        //Time Type
        View tmpLayoutItmTime;
        EditText tmpTimeValue;
        ImageView tmpBtnTimeSet;

        //DateTime
        View tmpLayoutItmDateTime;
        EditText tmpDateTimeValue;
        ImageView tmpBtnDateTimeSet;

        //Category
        TextView tmpTypeTexValue;

        //Photo Type
        View tmpLayoutTypeImage;
        ImageView tmpTypeImageValue;
        RelativeLayout tmpBtnTypeImageUpload;

        View mItemView;

        TemplateViewHolder(@NonNull View itemView) {
            super(itemView);
            this.txtLastUpdatedTemplate = itemView.findViewById(R.id.txtLastUpdatedTemplate);
            this.txtBadgeComment = itemView.findViewById(R.id.txtBadgeComment);

            //CheckMark
            tmpLayoutItmCheckMark = itemView.findViewById(R.id.tmpLayoutItmCheckMark);
            chbCheckMark = itemView.findViewById(R.id.chbCheckMark);

            //YesNo Type
            tmpLayoutItmYesNo = itemView.findViewById(R.id.tmpLayoutItmYesNo);
            rbtYes = itemView.findViewById(R.id.rbtYes);
            rbtNo = itemView.findViewById(R.id.rbtNo);

            //Employee Type
            tmpLayoutItmEmployee = itemView.findViewById(R.id.tmpLayoutItmEmployee);
            tmpSpinnerEmployee = itemView.findViewById(R.id.tmpSpinnerEmployee);

            //MultipleChoice Type
            tmpLayoutItmMultipleChoice = itemView.findViewById(R.id.tmpLayoutItmMultipleChoice);
            tmpSpinnerMultipleChoice = itemView.findViewById(R.id.tmpSpinnerMultipleChoice);

            //FreeResponse Type
            tmpLayoutItmFreeResponse = itemView.findViewById(R.id.tmpEditTextFreeResponse);

            //ShortEntry Type
            tmpLayoutItmShortEntry = itemView.findViewById(R.id.tmpEditTextShortEntry);

            //Measurement Type
            tmpLayoutItmMeasurement = itemView.findViewById(R.id.tmpEditTextMeasurement);

            //Ratingbar Type(1-5)
            tmpLayoutItmRating15 = itemView.findViewById(R.id.ratingBar_template_1_5);

            //Ratingbar Type(1-10)
            tmpLayoutItmRating110 = itemView.findViewById(R.id.ratingBar_template_1_10);

            //Date Type
            tmpLayoutItmDate = itemView.findViewById(R.id.tmpLayoutItmDate);
            tmpDateValue = itemView.findViewById(R.id.tmp_date_value);
            tmpBtnDateSet = itemView.findViewById(R.id.tmp_btn_date_set);

            //Time Type
            tmpLayoutItmTime = itemView.findViewById(R.id.tmpLayoutItmTime);
            tmpTimeValue = itemView.findViewById(R.id.tmp_time_value);
            tmpBtnTimeSet = itemView.findViewById(R.id.tmp_btn_time_set);

            //DateTime Type
            tmpLayoutItmDateTime = itemView.findViewById(R.id.tmpLayoutItmDateTime);
            tmpDateTimeValue = itemView.findViewById(R.id.tmp_date_time_value);
            tmpBtnDateTimeSet = itemView.findViewById(R.id.tmp_btn_date_time_set);

            //Category Type
            tmpTypeTexValue = itemView.findViewById(R.id.tmpTypeTexValue);

            //Photo Type
            tmpLayoutTypeImage = itemView.findViewById(R.id.tmpLayoutTypeImage);
            tmpTypeImageValue = itemView.findViewById(R.id.tmpTypeImageValue);
            tmpBtnTypeImageUpload = itemView.findViewById(R.id.tmpBtnTypeImageUpload);
            mItemView = itemView;

        }

        /**
         * Hides each type-specific view; any id missing from the layout yields null and is skipped
         * by hiddenAndShowView.
         */
        void hiddenAllView() {
            hiddenAndShowView(tmpLayoutItmCheckMark, false);
            hiddenAndShowView(tmpLayoutItmYesNo, false);
            hiddenAndShowView(tmpLayoutItmEmployee, false);
            hiddenAndShowView(tmpLayoutItmMultipleChoice, false);
            hiddenAndShowView(tmpLayoutItmFreeResponse, false);
            hiddenAndShowView(tmpLayoutItmShortEntry, false);
            hiddenAndShowView(tmpLayoutItmMeasurement, false);
            hiddenAndShowView(tmpLayoutItmRating15, false);
            hiddenAndShowView(tmpLayoutItmRating110, false);
            hiddenAndShowView(tmpLayoutItmDate, false);
            hiddenAndShowView(tmpLayoutItmTime, false);
            hiddenAndShowView(tmpLayoutItmDateTime, false);
            hiddenAndShowView(tmpTypeTexValue, false);
            hiddenAndShowView(tmpLayoutTypeImage, false);
        }

        /**
         * Shows the single view for the given type id. Type 17 shows the category text view, while
         * type 18 and any id without a case show no type view at all.
         */
        void showViewByType(int itemType) {
            switch (itemType) {
                case CheckListTemplateDetailAdapter.CHECK_MARK:
                    hiddenAndShowView(tmpLayoutItmCheckMark, true);
                    break;
                case CheckListTemplateDetailAdapter.YES_NO:
                    hiddenAndShowView(tmpLayoutItmYesNo, true);
                    break;
                case CheckListTemplateDetailAdapter.EMPLOYEE:
                    hiddenAndShowView(tmpLayoutItmEmployee, true);
                    break;
                case CheckListTemplateDetailAdapter.MULTIPLE_CHOICE:
                    hiddenAndShowView(tmpLayoutItmMultipleChoice, true);
                    break;
                case CheckListTemplateDetailAdapter.FREE_RESPONSE:
                    hiddenAndShowView(tmpLayoutItmFreeResponse, true);
                    break;
                case CheckListTemplateDetailAdapter.SHORT_ENTRY:
                    hiddenAndShowView(tmpLayoutItmShortEntry, true);
                    break;
                case CheckListTemplateDetailAdapter.PHOTO:
                    hiddenAndShowView(tmpLayoutTypeImage, true);
                    break;
                case CheckListTemplateDetailAdapter.MEASUREMENT:
                    hiddenAndShowView(tmpLayoutItmMeasurement, true);
                    break;
                case CheckListTemplateDetailAdapter.RATING_BAR_TO_5:
                    hiddenAndShowView(tmpLayoutItmRating15, true);
                    break;
                case CheckListTemplateDetailAdapter.RATING_BAR_TO_10:
                    hiddenAndShowView(tmpLayoutItmRating110, true);
                    break;
                case CheckListTemplateDetailAdapter.DATE:
                    hiddenAndShowView(tmpLayoutItmDate, true);
                    break;
                case CheckListTemplateDetailAdapter.TIME:
                    hiddenAndShowView(tmpLayoutItmTime, true);
                    break;
                case CheckListTemplateDetailAdapter.DATE_TIME:
                    hiddenAndShowView(tmpLayoutItmDateTime, true);
                    break;
                case CheckListTemplateDetailAdapter.TEXT:
                    hiddenAndShowView(tmpTypeTexValue, true);
                    break;
            }
        }
    }

    /**
     * Pairs a holder with the adapter position of the photo question it was bound to, so the
     * camera result can find the image view on screen for positionViewPhoto.
     */
    class MappingTemplateViewHolder {
        private TemplateViewHolder holder;
        private int position;

        public MappingTemplateViewHolder(TemplateViewHolder holder, int position) {
            this.holder = holder;
            this.position = position;
        }

        public TemplateViewHolder getHolder() {
            return holder;
        }

        public void setHolder(TemplateViewHolder holder) {
            this.holder = holder;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    /**
     * Help hidden or show view
     *
     * @param view      View display <br>
     * @param isVisible True if imv need visible <br>
     */
    private void hiddenAndShowView(View view, boolean isVisible) {
        // Null views are ignored; hiding uses GONE, so hidden type views take no space in the row.
        if (view != null) {
            if (isVisible) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }


    // =================================================================================
    // ============================ LAYOUT METHODS =====================================
    // =================================================================================



    private void initView(ItemQuestionModel model, TemplateViewHolder holder, int positionItem) {
        // Separate bg and line items
        LinearLayout llItemTemplateTypeLable = holder.itemView.findViewById(R.id.llitem_template_typeLabel);
        // Undoes any styling a previous bind left on a reused holder, fills the label, points,
        // refresh and comment controls, and hands the type widget to its init method. Each
        // looked-up container may be null and is checked before use.
        LinearLayout llItemTemplateType = holder.itemView.findViewById(R.id.llitem_template_type);
        LinearLayout llItemTemplatePoint = holder.itemView.findViewById(R.id.llitem_template_point);
        LinearLayout containerLayoutComment = holder.itemView.findViewById(R.id.containerLayoutComment);
        LinearLayout llItemTemplateValue = holder.itemView.findViewById(R.id.llitem_template_typeLabel_value);
        TextView tmpMeasurementCommentValue = holder.itemView.findViewById(R.id.tmpMeasurementCommentValue);

        //check and hide or display measurement comment data here
        if (tmpMeasurementCommentValue != null) {
            // The measurement comment is shown centered whenever the model has one, whatever the
            // type; the check mark and yes/no branches below then move it to the end.
            if (!TextUtils.isEmpty(model.getMeasurementComment())) {
                tmpMeasurementCommentValue.setVisibility(View.VISIBLE);
                tmpMeasurementCommentValue.setGravity(Gravity.CENTER);
                tmpMeasurementCommentValue.setText(model.getMeasurementComment());
            } else {
                tmpMeasurementCommentValue.setVisibility(View.GONE);
            }
        }

        // Reset views hidden by types 17 and 18
        if (llItemTemplateType != null) {
            llItemTemplateType.setVisibility(View.VISIBLE);
        }
        if (llItemTemplatePoint != null) {
            llItemTemplatePoint.setVisibility(View.VISIBLE);
        }
        if (containerLayoutComment != null) {
            containerLayoutComment.setVisibility(View.VISIBLE);
        }
        if (llItemTemplateTypeLable != null) {
            // Set bg default
            if (mContext != null) {
                // Transparent background and start gravity reverse the subtitle styling that type
                // 18 applies.
                llItemTemplateTypeLable.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
                llItemTemplateTypeLable.setGravity(Gravity.START);
            }
        }
        if (llItemTemplateValue != null) {
            llItemTemplateValue.setGravity(Gravity.START);
        }
        // Set lastupdated
        if (!TextUtils.isEmpty(model.getLastUpdatedText())) {
            holder.txtLastUpdatedTemplate.setVisibility(View.VISIBLE);
            // The label is built as HTML: the last-updated text, then the lock note inside a
            // colored font tag when one exists. The underline flag is OR-ed into the existing
            // paint flags so other flags are kept.
            String htmlLastUpdated = ParseData.getString(model.getLastUpdatedText());
            if (!TextUtils.isEmpty(model.getLockAnswerText())) {
                htmlLastUpdated += " <font color=\"#E8194A\">"+model.getLockAnswerText()+"</font>";
            }
            holder.txtLastUpdatedTemplate.setText(Html.fromHtml(htmlLastUpdated));
            holder.txtLastUpdatedTemplate.setPaintFlags(holder.txtLastUpdatedTemplate.getPaintFlags() | (Paint.UNDERLINE_TEXT_FLAG));
        } else {
            holder.txtLastUpdatedTemplate.setVisibility(View.GONE);
        }

        // Type name handed to the reset callback. It stays empty for types 17, 18 and any unknown
        // id, and for check mark and yes/no when the measurement comment view is absent from the
        // layout.
        String action = "";
        switch (model.getItemTypeId()) {
            case CHECK_MARK:
                if (tmpMeasurementCommentValue != null) {
                    tmpMeasurementCommentValue.setGravity(Gravity.END);
                    action = "CheckMark";
                }
                initViewCheckMark(model, holder, positionItem);
                break;
            case YES_NO:
                if (tmpMeasurementCommentValue != null) {
                    tmpMeasurementCommentValue.setGravity(Gravity.END);
                    action = "YesNo";
                }
                initViewYesNo(model, holder, positionItem);
                break;
            case EMPLOYEE:
                initViewEmployee(model, holder, positionItem);
                action = "Employee";
                break;
            case MULTIPLE_CHOICE:
                initViewMultipleChoice(model, holder, positionItem);
                action = "MultipleChoice";
                break;
            case FREE_RESPONSE:
                initViewFreeResponse(model, holder, positionItem);
                action = "FreeResponse";
                break;
            case SHORT_ENTRY:
                initViewShortEntry(model, holder, positionItem);
                action = "ShortEntry";
                break;
            case PHOTO:
                initViewPhoto(model, holder, positionItem);
                action = "Photo";
                break;
            case MEASUREMENT:
                initViewMeasurement(model, holder, positionItem);
                action = "Measurement";
                break;
            case RATING_BAR_TO_5:
                initViewRatingBar1To5(model, holder, positionItem);
                action = "RatingBarlTo5";
                break;
            case RATING_BAR_TO_10:
                initViewRatingBar1To10(model, holder, positionItem);
                action = "RatingBarlTo10";
                break;
            case DATE:
                initViewDate(model, holder, positionItem);
                action = "Date";
                break;
            case TIME:
                initViewTime(model, holder, positionItem);
                action = "Time";
                break;
            case DATE_TIME:
                initViewDateTime(model, holder, positionItem);
                action = "DateTime";
                break;
            case 18:
                // Type 18 hides the answer, points and comment areas as type 17 does, and
                // additionally centers the label on the subtitle background color.
                if (llItemTemplateType != null) {
                    llItemTemplateType.setVisibility(View.GONE);
                }
                if (llItemTemplatePoint != null) {
                    llItemTemplatePoint.setVisibility(View.GONE);
                }
                if (containerLayoutComment != null) {
                    containerLayoutComment.setVisibility(View.GONE);
                }
                if (llItemTemplateTypeLable != null) {
                    llItemTemplateTypeLable.setBackgroundColor(ContextCompat.getColor(mContext, R.color.tmp_bg_color_type_subtitle));
                    llItemTemplateTypeLable.setGravity(Gravity.CENTER);
                }
                if (llItemTemplateValue != null) {
                    llItemTemplateValue.setGravity(Gravity.CENTER);
                }

                if (holder.txtLastUpdatedTemplate != null) {
                    holder.txtLastUpdatedTemplate.setVisibility(View.GONE);
                }
                break;
            case TEXT:
                if (llItemTemplateType != null) {
                    llItemTemplateType.setVisibility(View.GONE);
                }
                if (llItemTemplatePoint != null) {
                    llItemTemplatePoint.setVisibility(View.GONE);
                }
                if (containerLayoutComment != null) {
                    containerLayoutComment.setVisibility(View.GONE);
                }
                if (holder.txtLastUpdatedTemplate != null) {
                    holder.txtLastUpdatedTemplate.setVisibility(View.GONE);
                }
                break;
        }

        if (holder.itemView != null) {
            final String finalItemType = action;
            TextView itemLabel = holder.itemView.findViewById(R.id.txtLabelTemplate);
            String htmlLabel = ParseData.getString(model.getItemQuestion());
            if (model.isRequired()) {
                // Required questions get a colored asterisk placed in front of the label text.
                htmlLabel = "<font color=\"#E8194A\"> * </font>" + htmlLabel;
            }
            itemLabel.setText(Html.fromHtml(htmlLabel));
            TextView itemPoint = holder.itemView.findViewById(R.id.tvPoint);
            itemPoint.setText(ParseData.getString(model.getCompletedPoint()));
            ImageView imageViewRefresh = holder.itemView.findViewById(R.id.imgRefresh);
            imageViewRefresh.setOnClickListener(v -> {
                // Reset asks for confirmation first. On confirm the model loses its answer and
                // answered flag and is marked reset before the listener is told, using the type
                // name chosen above.
                DialogUtils.showDialogConfirm(mContext, mContext.getString(R.string.do_you_want_reset_this_answer),
                        (dialog, which) -> {
                            // Everything in here got called when clicking Confirm button
                            model.setIsAnswered(false);
                            model.setAnswer(null);
                            model.setReset(true);
                            if (finalItemType.equals("MultipleChoice")) {
                                // The row's option list is parsed again from the item content and
                                // sorted by sortOrder. This is the same order used by
                                // initViewMultipleChoice.
                                holder.multipleModels = GsonUtils.toList(model.getContent(), TemplateMultipleChoiceModel[].class);
                                if (holder.multipleModels == null) {
                                    holder.multipleModels = new ArrayList<>();
                                } else {
                                    Collections.sort(holder.multipleModels, (t1, t2) -> Integer.compare(t1.getSortOrder(), t2.getSortOrder()));
                                }
                            }
                            // The listener receives the model already cleared; this lambda changes
                            // no views itself.
                            mOnUpdateAnswerQuestion.onResetAnswer(model, positionItem,finalItemType);
                        },
                        null);
            });
            // Set readonly item
            if (model.isReadonly() || !mAllowEdit) {
                // Read-only rows, or all rows while editing is off, hide the reset button entirely
                // instead of disabling it.
                imageViewRefresh.setVisibility(View.GONE);
            } else {
                imageViewRefresh.setVisibility(View.VISIBLE);
            }
            //Init comment button
            ImageView btnComment = holder.itemView.findViewById(R.id.imv_comment_action);
            // The badge background is put back to the read style on every bind.
            holder.txtBadgeComment.setBackgroundResource(R.drawable.badge_mask_readed_background_navigation);
            // Set comment number
            if (model.getCommentCount() > 0) {
                holder.txtBadgeComment.setVisibility(View.VISIBLE);
                holder.txtBadgeComment.setText(model.getUnreadCommentCount() + "/" + model.getCommentCount());
            } else {
                holder.txtBadgeComment.setVisibility(View.GONE);
            }
            btnComment.setOnClickListener(v -> {
                // Opening comments marks them read and zeroes the unread count on the model only.
                // The badge text is not rewritten here; the CommentCount payload is the path that
                // rebuilds it as unread/total.
                model.setMarkReadComment(true);
                model.setUnreadCommentCount(0);
                holder.txtBadgeComment.setBackgroundResource(R.drawable.badge_mask_readed_background_navigation);
                onShowDialogComment(model, positionItem);
            });
        }
    }

    /**
     * Task: set item type check box
     *
     * @param model      TM object <br>
     * @param holder     view holder(TM item view) view all item <br>
     * @param positionTM position tm item <br>
     */
    private void initViewCheckMark(ItemQuestionModel model, TemplateViewHolder holder, int positionTM) {
        // The answer is read 100 ms after the click, through mHandler, once the checkbox has
        // toggled. Calling setChecked below does not fire this click listener, so restoring a
        // saved state during a bind never reports an answer.
        holder.chbCheckMark.setOnClickListener(v ->
                mHandler.postDelayed(() -> {
                            model.setIsAnswered(true);
                            // Stores the string form of the checked state; the CheckMark payload
                            // later compares the answer against "true".
                            model.setAnswer(ParseData.getString(holder.chbCheckMark.isChecked()));
                            model.setReset(false);
                            mOnUpdateAnswerQuestion.onUpdateAnswer(model, positionTM,"CheckMark");
                        },
                        100));
        if (!TextUtils.isEmpty(model.getAnswer())) {
            // A null or empty answer means unchecked; otherwise the answer is parsed as a boolean.
            holder.chbCheckMark.setChecked(ParseData.getBoolean(model.getAnswer()));
        } else {
            holder.chbCheckMark.setChecked(false);
        }
        // Set readonly item
        if (model.isReadonly() || !mAllowEdit) {
            holder.chbCheckMark.setEnabled(false);
        } else {
            holder.chbCheckMark.setEnabled(true);
        }
    }

    /**
     * Task: set item type yes no
     *
     * @param model      TM object <br>
     * @param holder     view holder(TM item view) view all item <br>
     * @param positionTM position tm item <br>
     */
    private void initViewYesNo(ItemQuestionModel model, TemplateViewHolder holder, int positionTM) {
        // updatingUi brackets the programmatic setChecked calls, and both click handlers do
        // nothing while it is true.
        model.setUpdatingUi(true);
        if (!TextUtils.isEmpty(model.getAnswer())) {
            // The stored answer is parsed to a boolean: true checks Yes and clears No, false does
            // the reverse. With no answer both boxes stay unchecked.
            boolean isAnwser = ParseData.getBoolean(model.getAnswer());
            holder.rbtYes.setChecked(isAnwser);
            holder.rbtNo.setChecked(!isAnwser);
        } else {
            holder.rbtYes.setChecked(false);
            holder.rbtNo.setChecked(false);
        }
        model.setUpdatingUi(false);
        // A click toggles the checkbox before this listener runs. Tapping an unchecked Yes leaves
        // it checked, so No is cleared and "true" is recorded and reported. Tapping an already
        // checked Yes unchecks it, so the first branch re-checks it and nothing is reported,
        // meaning a tap can never clear the answer.
        holder.rbtYes.setOnClickListener(v -> {
            if (!model.isUpdatingUi()) {
                // update ui
                if (!holder.rbtYes.isChecked()) {
                    holder.rbtYes.setChecked(true);
                    holder.rbtNo.setChecked(false);
                } else {
                    holder.rbtYes.setChecked(true);
                    holder.rbtNo.setChecked(false);
                    model.setIsAnswered(true);
                    model.setAnswer("true");
                    model.setReset(false);
                    mOnUpdateAnswerQuestion.onUpdateAnswer(model, positionTM,"YesNo");
                }
            }
        });
        // Mirror of the Yes handler: a real change to No records and reports "false", and
        // re-tapping a checked No only restores the boxes.
        holder.rbtNo.setOnClickListener(v -> {
            if (!model.isUpdatingUi()) {
                // update ui
                if (!holder.rbtNo.isChecked()) {
                    holder.rbtYes.setChecked(false);
                    holder.rbtNo.setChecked(true);
                } else {
                    holder.rbtYes.setChecked(false);
                    holder.rbtNo.setChecked(true);
                    model.setIsAnswered(true);
                    model.setAnswer("false");
                    model.setReset(false);
                    mOnUpdateAnswerQuestion.onUpdateAnswer(model, positionTM,"YesNo");
                }
            }
        });
        // Set readonly item
        if (model.isReadonly() || !mAllowEdit) {
            // Both boxes are disabled together, so a read-only row keeps showing its stored
            // choice.
            holder.rbtYes.setEnabled(false);
            holder.rbtNo.setEnabled(false);
        } else {
            holder.rbtYes.setEnabled(true);
            holder.rbtNo.setEnabled(true);
        }
    }

    /**
     * Task: set item type employee
     *
     * @param model      TM object <br>
     * @param holder     view holder(TM item view) view all item <br>
     * @param positionTM position tm item <br>
     */
    private void initViewEmployee(ItemQuestionModel model, TemplateViewHolder holder, int positionTM) {
        if (holder.tmpSpinnerEmployee != null) {
            // Options come from the model's content JSON and are sorted by sortOrder; a null parse
            // falls back to an empty list, leaving only the placeholder to pick.
            final List<TemplateEmployeeModel> listAll = GsonUtils.toList(model.getContent(), TemplateEmployeeModel[].class);
            List<TemplateEmployeeModel> listData;
            if (listAll == null) {
                listData = new ArrayList<>();
            } else {
                listData = listAll;
                Collections.sort(listData, (t1, t2) -> Integer.compare(t1.getSortOrder(), t2.getSortOrder()));
            }
            // Add on top
            TemplateEmployeeModel pleaseSelect = new TemplateEmployeeModel();
            if (mContext != null)
                pleaseSelect.setItemValue(mContext.getString(R.string.select_none));
            // The placeholder sits at index 0, so each real employee's spinner position is one
            // more than its index in the sorted list.
            listData.add(0, pleaseSelect);
            TmpEmployeeSpinnerAdapter spinnerAdapter = new TmpEmployeeSpinnerAdapter(mContext,
                    android.R.layout.simple_spinner_dropdown_item,
                    listData,
                    (model1, position) -> {
                        // Choosing an entry whose id is above 0 stores that id as the answer; any
                        // other entry, or a null one, clears the answer and the answered flag. The
                        // reset flag is cleared and the listener notified in both cases.
                        holder.tmpSpinnerEmployee.setSelection(position);
                        model.setReset(false);
                        if (model1 != null && model1.getId() > 0) {
                            model.setIsAnswered(true);
                            model.setAnswer(ParseData.getString(model1.getId()));
                        } else {
                            model.setIsAnswered(false);
                            model.setAnswer(null);
                        }
                        mOnUpdateAnswerQuestion.onUpdateAnswer(model, positionTM,"Employee");
                    });
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            holder.tmpSpinnerEmployee.setAdapter(spinnerAdapter);
            if (!TextUtils.isEmpty(model.getAnswer())) {
                // Restores the selection by matching the stored id, for example answer "42"
                // against [placeholder, id 7, id 42] selects position 2. No match, or no answer at
                // all, selects position 0.
                long idSelect = ParseData.getLong(model.getAnswer());
                int defaultPos = 0;
                for (int i = 0; i < spinnerAdapter.getCount(); i++) {
                    TemplateEmployeeModel employee = spinnerAdapter.getItem(i);
                    if (employee != null && employee.getId() == idSelect) {
                        defaultPos = i;
                        break;
                    }
                }
                holder.tmpSpinnerEmployee.setSelection(defaultPos);
            } else {
                holder.tmpSpinnerEmployee.setSelection(0);
            }
            // Set readonly item
            if (model.isReadonly() || !mAllowEdit) {
                holder.tmpSpinnerEmployee.setEnabled(false);
            } else {
                holder.tmpSpinnerEmployee.setEnabled(true);
            }
        }
    }

    /**
     * Task: set item type multip choice(select multip item)
     *
     * @param model      TM object <br>
     * @param holder     view holder(TM item view) view all item <br>
     * @param positionTM position tm item <br>
     */
    private void initViewMultipleChoice(ItemQuestionModel model, TemplateViewHolder holder, int positionTM) {
        // The options are parsed afresh on every bind and stored on the holder, so the dialog
        // opened later works on the list of the question this holder currently shows.
        final List<TemplateMultipleChoiceModel> listAll = GsonUtils.toList(model.getContent(), TemplateMultipleChoiceModel[].class);
        if (listAll == null) {
            holder.multipleModels = new ArrayList<>();
        } else {
            holder.multipleModels = listAll;
            Collections.sort(holder.multipleModels, (t1, t2) -> Integer.compare(t1.getSortOrder(), t2.getSortOrder()));
        }
        List<String> selectedItems = new ArrayList<>();
        String[] arrayResult = null;
        if (!TextUtils.isEmpty(model.getAnswer())) {
            // The answer is a comma-separated list of option sortOrder values, not option text or
            // ids.
            arrayResult = model.getAnswer().split(",");
        }
        // Worked case: options sorted as A(1), B(2), C(3) with answer "1,3" mark A and C as
        // selected and display "A,C". Every option also receives the row's readonly state so the
        // dialog can lock it.
        for (int i = 0; i < holder.multipleModels.size(); i++) {
            TemplateMultipleChoiceModel multipleModel = holder.multipleModels.get(i);
            // Set readonly item
            if (model.isReadonly() || !mAllowEdit) {
                multipleModel.setReadonly(true);
            } else {
                multipleModel.setReadonly(false);
            }
            // set default value
            if (arrayResult != null && arrayResult.length > 0) {
                for (String s : arrayResult) {
                    if (multipleModel.getSortOrder() == ParseData.getInt(s)) {
                        selectedItems.add(multipleModel.getItemValue());
                        multipleModel.setSelected(true);
                        break;
                    }
                }
            }
        }
        // set multi selected text to textview
        String multiSelectedText = StringUtils.join(selectedItems, ",");
        holder.tmpSpinnerMultipleChoice.setText(multiSelectedText);

        // init dialog
        holder.tmpLayoutItmMultipleChoice.setOnClickListener(v -> {
            // The dialog receives the holder's option list together with a readonly flag computed
            // at the moment of the click.
            DialogUtils.showMultiSelectionDialog(
                    mActivity,
                    model.isReadonly() || !mAllowEdit,
                    holder.multipleModels,
                    selectedModels -> {
                        // A null result leaves the model and the text untouched and sends no
                        // update; an empty list instead clears the answer and the shown text.
                        if (selectedModels != null) {
                            List<String> tmsSeleteds = new ArrayList<>();
                            for (TemplateMultipleChoiceModel templateMultipleChoiceModel : selectedModels) {
                                // The new answer is built from the chosen options' sortOrder
                                // values in the order the dialog returns them, for example "2,3".
                                tmsSeleteds.add(ParseData.getString(templateMultipleChoiceModel.getSortOrder()));
                            }
                            if (tmsSeleteds.size() > 0) {
                                String result = StringUtils.join(tmsSeleteds, ",");
                                LogHelper.d(TAG, ParseData.getString(result));
                                List<String> listSelected = new ArrayList<>();
                                String[] array = result.split(",");
                                // Each chosen option's sortOrder is in the string just built, so
                                // every chosen option is marked selected and its text joined into
                                // the display.
                                for (int i = 0; i < selectedModels.size(); i++) {
                                    TemplateMultipleChoiceModel multipleModel = selectedModels.get(i);
                                    // Set readonly item
                                    if (model.isReadonly() || !mAllowEdit) {
                                        multipleModel.setReadonly(true);
                                    } else {
                                        multipleModel.setReadonly(false);
                                    }
                                    // set default value
                                    if (array != null && array.length > 0) {
                                        for (String s : array) {
                                            if (multipleModel.getSortOrder() == ParseData.getInt(s)) {
                                                listSelected.add(multipleModel.getItemValue());
                                                multipleModel.setSelected(true);
                                                break;
                                            }
                                        }
                                    }
                                }
                                // set multi selected text to textview
                                String selectedText = StringUtils.join(listSelected, ",");
                                holder.tmpSpinnerMultipleChoice.setText(selectedText);
                                model.setIsAnswered(true);
                                model.setAnswer(result);
                            } else {
                                holder.tmpSpinnerMultipleChoice.setText("");
                                model.setIsAnswered(false);
                                model.setAnswer(null);
                            }
                            mOnUpdateAnswerQuestion.onUpdateAnswer(model, positionTM, "MultipleChoice");
                        }
                    });
        });
    }

    /**
     * Task: set item type rating(1-5)
     *
     * @param model      TM object <br>
     * @param holder     view holder(TM item view) view all item <br>
     * @param positionTM position tm item <br>
     */
    private void initViewRatingBar1To5(ItemQuestionModel model, TemplateViewHolder holder, int positionTM) {
        if (holder.tmpLayoutItmRating15 != null) {
            // The bar is made non-indicator while it is configured; the final indicator state at
            // the end follows readonly and mAllowEdit.
            holder.tmpLayoutItmRating15.setIsIndicator(false);

            // Change color star default
            LayerDrawable stars = (LayerDrawable) holder.tmpLayoutItmRating15.getProgressDrawable();
            if (mContext != null)
                stars.getDrawable(2).setColorFilter(ContextCompat.getColor(mContext, R.color.rating_star_color), PorterDuff.Mode.SRC_ATOP); // for filled stars

            // Set readonly item
            if (!model.isReadonly() && mAllowEdit) {
                // The listener returns true for every event, so it replaces the bar's own touch
                // handling. Stars are the touch x as a fraction of the width times 5, truncated,
                // plus 1: on a 500-pixel bar x = 230 gives 2.3, then 2, then 3 stars.
                holder.tmpLayoutItmRating15.setOnTouchListener((v, event) -> {
                    // Only lifting the finger records the answer; a rating of 0 is stored as no
                    // answer and leaves the question unanswered.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        int starsRating = (int) (event.getX() / holder.tmpLayoutItmRating15.getWidth() * 5f) + 1;
                        holder.tmpLayoutItmRating15.setRating((float) starsRating);
                        float starResult = holder.tmpLayoutItmRating15.getRating();
                        model.setIsAnswered(starResult > 0);
                        model.setAnswer(starResult > 0 ? ParseData.getString(starResult) : null);
                        mOnUpdateAnswerQuestion.onUpdateAnswer(model, positionTM,"RatingBarlTo5");
                        v.setPressed(false);
                    }
                    // Dragging redraws the stars and keeps the pressed state but saves nothing
                    // until the finger lifts.
                    if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        int starsRating = (int) (event.getX() / holder.tmpLayoutItmRating15.getWidth() * 5f) + 1;
                        holder.tmpLayoutItmRating15.setRating((float) starsRating);
                        v.setPressed(true);
                    }
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        v.setPressed(true);
                    }

                    if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                        v.setPressed(false);
                    }
                    return true;
                });
            } else {
                // Read-only rows drop any touch listener left on this holder by an earlier
                // editable bind.
                holder.tmpLayoutItmRating15.setOnTouchListener(null);
            }
            if (!TextUtils.isEmpty(model.getAnswer())) {
                // The stored answer is parsed as a float; an empty answer shows zero stars.
                float contactRating = ParseData.getFloat(model.getAnswer());
                holder.tmpLayoutItmRating15.setRating(contactRating);
            } else {
                holder.tmpLayoutItmRating15.setRating(0);
            }
            if (!model.isReadonly() && mAllowEdit) {
                holder.tmpLayoutItmRating15.setIsIndicator(false);
            } else {
                holder.tmpLayoutItmRating15.setIsIndicator(true);
            }
        }
    }

    /**
     * Task: set item type rating(1-10)
     *
     * @param model      TM object <br>
     * @param holder     view holder(TM item view) view all item <br>
     * @param positionTM position tm item <br>
     */
    private void initViewRatingBar1To10(ItemQuestionModel model, TemplateViewHolder holder, int positionTM) {
        if (holder.tmpLayoutItmRating110 != null) {
            holder.tmpLayoutItmRating110.setIsIndicator(false);
            // Change color star default
            LayerDrawable stars = (LayerDrawable) holder.tmpLayoutItmRating110.getProgressDrawable();
            if (mContext != null)
                stars.getDrawable(2).setColorFilter(ContextCompat.getColor(mContext, R.color.rating_star_color), PorterDuff.Mode.SRC_ATOP); // for filled stars

            // Set readonly item
            if (!model.isReadonly() && mAllowEdit) {
                // Same scheme with 10 stars: on a 500-pixel bar x = 230 gives 4.6, then 4, then 5
                // stars.
                holder.tmpLayoutItmRating110.setOnTouchListener((v, event) -> {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        int starsRating = (int) (event.getX() / holder.tmpLayoutItmRating110.getWidth() * 10f) + 1;
                        holder.tmpLayoutItmRating110.setRating((float) starsRating);
                        float starResult = holder.tmpLayoutItmRating110.getRating();
                        model.setIsAnswered(starResult > 0);
                        model.setAnswer(starResult > 0 ? ParseData.getString(starResult) : null);
                        mOnUpdateAnswerQuestion.onUpdateAnswer(model, positionTM,"RatingBarlTo10");
                        v.setPressed(false);
                    }
                    if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        int starsRating = (int) (event.getX() / holder.tmpLayoutItmRating110.getWidth() * 10f) + 1;
                        holder.tmpLayoutItmRating110.setRating((float) starsRating);
                        v.setPressed(true);
                    }
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        v.setPressed(true);
                    }

                    if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                        v.setPressed(false);
                    }
                    return true;
                });
            } else {
                holder.tmpLayoutItmRating110.setOnTouchListener(null);
            }
            if (!TextUtils.isEmpty(model.getAnswer())) {
                float contactRating = ParseData.getFloat(model.getAnswer());
                holder.tmpLayoutItmRating110.setRating(contactRating);
            } else {
                holder.tmpLayoutItmRating110.setRating(0);
            }
            if (!model.isReadonly() && mAllowEdit) {
                holder.tmpLayoutItmRating110.setIsIndicator(false);
            } else {
                holder.tmpLayoutItmRating110.setIsIndicator(true);
            }
        }
    }

    /**
     * Task: set item type free response
     *
     * @param model      TM object <br>
     * @param holder     view holder(TM item view) view all item <br>
     * @param positionTM position tm item <br>
     */
    private void initViewFreeResponse(ItemQuestionModel model, TemplateViewHolder holder, int positionTM) {
        // Free response text is saved only when the field loses focus; gaining focus just raises
        // isFocusingInEditext.
        holder.tmpLayoutItmFreeResponse.setOnFocusChangeListener((view, isFocus) -> {
            if (!isFocus) {
                KeyboardUtil.hideKeyboard(mActivity);
                setValueTypeEdittext(model, holder.tmpLayoutItmFreeResponse, positionTM,"FreeResponse");
            } else {
                isFocusingInEditext = true;
            }
        });
        if (!TextUtils.isEmpty(model.getAnswer())) {
            // The listener is attached before the text is set, and setText does not change focus,
            // so restoring the answer reports nothing.
            holder.tmpLayoutItmFreeResponse.setText(ParseData.getString(model.getAnswer()));
        } else {
            holder.tmpLayoutItmFreeResponse.setText(null);
        }
        // Set readonly item
        if (model.isReadonly() || !mAllowEdit) {
            holder.tmpLayoutItmFreeResponse.setEnabled(false);
        } else {
            holder.tmpLayoutItmFreeResponse.setEnabled(true);
        }
    }

    /**
     * Task: set item type short entry(input text)
     *
     * @param model      TM object <br>
     * @param holder     view holder(TM item view) view all item <br>
     * @param positionTM position tm item <br>
     */
    private void initViewShortEntry(ItemQuestionModel model, TemplateViewHolder holder, int positionTM) {
        // Short entry text is saved on focus loss and also on the keyboard's done action, so
        // either path reports the current text, possibly twice for one edit.
        holder.tmpLayoutItmShortEntry.setOnFocusChangeListener((view, isFocus) -> {
            if (!isFocus) {
                KeyboardUtil.hideKeyboard(mActivity);
                setValueTypeEdittext(model, holder.tmpLayoutItmShortEntry, positionTM,"ShortEntry");
            } else {
                isFocusingInEditext = true;
            }
        });

        // Save the answer when the done action is pressed
        holder.tmpLayoutItmShortEntry.setOnEditorActionListener((v, actionId, event) -> {
            // Other editor actions return false and fall through to the default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE){
                KeyboardUtil.hideKeyboard(mActivity);
                setValueTypeEdittext(model, holder.tmpLayoutItmShortEntry, positionTM,"ShortEntry");
                return true;
            }
            return false;
        });

        if (!TextUtils.isEmpty(model.getAnswer())) {
            holder.tmpLayoutItmShortEntry.setText(ParseData.getString(model.getAnswer()));
        } else {
            holder.tmpLayoutItmShortEntry.setText(null);
        }
        // Set readonly item
        if (model.isReadonly() || !mAllowEdit) {
            holder.tmpLayoutItmShortEntry.setEnabled(false);
        } else {
            holder.tmpLayoutItmShortEntry.setEnabled(true);
        }
    }

    /**
     * Task: set item type measurement(input number)
     *
     * @param model      TM object <br>
     * @param holder     view holder(TM item view) view all item <br>
     * @param positionTM position tm item <br>
     */
    private void initViewMeasurement(ItemQuestionModel model, TemplateViewHolder holder, int positionTM) {
        // Measurement is saved exactly like short entry: on focus loss and on the done action.
        holder.tmpLayoutItmMeasurement.setOnFocusChangeListener((view, isFocus) -> {
            if (!isFocus) {
                KeyboardUtil.hideKeyboard(mActivity);
                setValueTypeEdittext(model, holder.tmpLayoutItmMeasurement, positionTM,"Measurement");
            } else {
                isFocusingInEditext = true;
            }
        });

        // Save the answer when the done action is pressed
        holder.tmpLayoutItmMeasurement.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE){
                KeyboardUtil.hideKeyboard(mActivity);
                setValueTypeEdittext(model, holder.tmpLayoutItmMeasurement, positionTM,"Measurement");
                return true;
            }
            return false;
        });

        if (!TextUtils.isEmpty(model.getAnswer())) {
            holder.tmpLayoutItmMeasurement.setText(ParseData.getString(model.getAnswer()));
        } else {
            holder.tmpLayoutItmMeasurement.setText(null);
        }
        // Set readonly item
        if (model.isReadonly() || !mAllowEdit) {
            holder.tmpLayoutItmMeasurement.setEnabled(false);
        } else {
            holder.tmpLayoutItmMeasurement.setEnabled(true);
        }
    }

    /**
     * Task: set item type date
     *
     * @param model      TM object <br>
     * @param holder     view holder(TM item view) view all item <br>
     * @param positionTM position tm item <br>
     */
    private void initViewDate(ItemQuestionModel model, TemplateViewHolder holder, int positionTM) {
        // The value field and the picker button must both exist in the layout; otherwise the row
        // is left unconfigured.
        if (holder.tmpDateValue != null && holder.tmpBtnDateSet != null) {
            // The picked year, month and day are not used here; setValueTypeEdittext reads
            // whatever text the field holds when the callback runs.
            holder.tmpBtnDateSet.setOnClickListener(v -> DateUtils.showDateDialog(
                    holder.tmpDateValue,
                    mContext,
                    (view, year, month, dayOfMonth) -> setValueTypeEdittext(model, holder.tmpDateValue, positionTM,"Date")));

            if (!TextUtils.isEmpty(model.getAnswer())) {
                // The answer is parsed and reformatted with the same month-day-year pattern. If
                // parsing gives null, the field text is not touched.
                Date date = DateUtils.convertStringToDateByFormat(ParseData.getString(model.getAnswer()), "MM-dd-yyyy");
                if (date != null) {
                    holder.tmpDateValue.setText(DateUtils.convertDateToString(date, "MM-dd-yyyy"));
                }
            } else {
                holder.tmpDateValue.setText(null);
            }

            // Set readonly item
            if (model.isReadonly() || !mAllowEdit) {
                // Read-only rows disable only the picker button; the field's own enabled state is
                // not changed here.
                holder.tmpBtnDateSet.setEnabled(false);
            } else {
                holder.tmpBtnDateSet.setEnabled(true);
            }
        }
    }

    /**
     * Task: set item type time
     *
     * @param model      TM object <br>
     * @param holder     view holder(TM item view) view all item <br>
     * @param positionTM position tm item <br>
     */
    private void initViewTime(ItemQuestionModel model, TemplateViewHolder holder, int positionTM) {
        if (holder.tmpTimeValue != null && holder.tmpBtnTimeSet != null) {
            holder.tmpBtnTimeSet.setOnClickListener(v -> DateUtils.showTimeDialog(
                    holder.tmpTimeValue,
                    mContext,
                    (view, hourOfDay, minute) -> setValueTypeEdittext(model, holder.tmpTimeValue, positionTM,"Time")));

            if (!TextUtils.isEmpty(model.getAnswer())) {
                // Uses a 12-hour pattern with an AM/PM marker, such as "09:30 PM", for both
                // parsing and display.
                Date date = DateUtils.convertStringToDateByFormat(ParseData.getString(model.getAnswer()), "hh:mm aa");
                if (date != null) {
                    holder.tmpTimeValue.setText(DateUtils.convertDateToString(date, "hh:mm aa"));
                }
            } else {
                holder.tmpTimeValue.setText(null);
            }

            // Set readonly item
            if (model.isReadonly() || !mAllowEdit) {
                holder.tmpBtnTimeSet.setEnabled(false);
            } else {
                holder.tmpBtnTimeSet.setEnabled(true);
            }
        }
    }

    /**
     * Task: set item type date time
     *
     * @param model      TM object <br>
     * @param holder     view holder(TM item view) view all item <br>
     * @param positionTM position tm item <br>
     */
    private void initViewDateTime(ItemQuestionModel model, TemplateViewHolder holder, int positionTM) {
        if (holder.tmpDateTimeValue != null && holder.tmpBtnDateTimeSet != null) {
            // Only the dialog's confirm callback saves; the second listener slot is passed as
            // null.
            holder.tmpBtnDateTimeSet.setOnClickListener(v -> DateUtils.showDateTimeDialogV2(
                    holder.tmpDateTimeValue,
                    mContext,
                    (dialog, which) -> setValueTypeEdittext(model, holder.tmpDateTimeValue, positionTM,"DateTime"),
                    null));

            if (!TextUtils.isEmpty(model.getAnswer())) {
                // Combines the date and time patterns; an answer that does not parse with this
                // exact pattern leaves the field as it was.
                Date date = DateUtils.convertStringToDateByFormat(ParseData.getString(model.getAnswer()), "MM-dd-yyyy hh:mm aa");
                if (date != null) {
                    holder.tmpDateTimeValue.setText(DateUtils.convertDateToString(date, "MM-dd-yyyy hh:mm aa"));
                }
            } else {
                holder.tmpDateTimeValue.setText(null);
            }

            // Set readonly item
            if (model.isReadonly() || !mAllowEdit) {
                holder.tmpBtnDateTimeSet.setEnabled(false);
            } else {
                holder.tmpBtnDateTimeSet.setEnabled(true);
            }
        }
    }

    private void setValueTypeEdittext(ItemQuestionModel model, EditText who, int positionTM, String itemAction) {
        // Shared save step for the text and picker types. Non-empty field text becomes the answer
        // and marks the question answered; empty text clears both. The reset flag is left as it
        // is, and the listener is notified even when nothing changed.
        boolean willBeChanged = TextUtils.isEmpty(ParseData.getString(who.getText()));
        model.setIsAnswered(!willBeChanged);
        if (!willBeChanged) {
            model.setAnswer(ParseData.getString(who.getText()));
        } else {
            model.setAnswer(null);
        }
        mOnUpdateAnswerQuestion.onUpdateAnswer(model, positionTM, itemAction);
    }

    /**
     * Task: set item type photo
     *
     * @param model      TM object <br>
     * @param holder     view holder(TM item view) view all item <br>
     * @param positionTM position tm item <br>
     */
    private void initViewPhoto(ItemQuestionModel model, TemplateViewHolder holder, int positionTM) {
        boolean isAdd = false;
        // Records which holder shows this photo position: if the position is already listed its
        // holder is replaced, otherwise a new pair is added.
        for (int i = 0; i < holderPhotoList.size(); i++) {
            if (holderPhotoList.get(i).getPosition() == positionTM) {
                holderPhotoList.get(i).setHolder(holder);
                isAdd = true;
            }
        }
        if (!isAdd) {
            holderPhotoList.add(new MappingTemplateViewHolder(holder, positionTM));
        }

        if (holder.tmpTypeImageValue != null && holder.tmpBtnTypeImageUpload != null) {
            holder.tmpBtnTypeImageUpload.setOnClickListener(v -> {
                // Position and model are stored before the permission check, so they still name
                // this question when the camera opens later from onRequestPermissionsResult.
                positionViewPhoto = positionTM;
                currentItemQuestionModelSelected = model;
                // Request code 3 is the case handled in onRequestPermissionsResult; while
                // permission is missing the click stops here.
                if (!FileUtils.checkRequestPermionCamera(mActivity, 3)) {
                    return;
                }
                openPickCameraImage();

            });

            if (!TextUtils.isEmpty(model.getAnswer())) {
                // Update photo view
                final RequestOptions options = new RequestOptions();
                // A stored answer is loaded by Glide as a path or URI, with a placeholder while
                // loading and the no-image drawable on error; nothing loads when mContext is null.
                options.placeholder(R.drawable.ic_placeholder_image);
                options.error(R.drawable.ic_no_image_found);
                if (mContext != null)
                    Glide.with(mContext).setDefaultRequestOptions(options).load(model.getAnswer()).into(holder.tmpTypeImageValue);
            } else {
                holder.tmpTypeImageValue.setImageResource(R.drawable.ic_no_image_found);
            }
            holder.tmpTypeImageValue.setOnClickListener(v -> {
                // Tapping the image opens a preview only when there is an answer.
                if (!TextUtils.isEmpty(model.getAnswer())) {
                    DialogUtils.showDialogPreviewPhotoItemQuestion(mContext, mContext.getString(R.string.view_answer), model.getAnswer());
                }
            });

            // Set readonly item
            if (model.isReadonly() || !mAllowEdit) {
                // Read-only rows disable only the upload button; previewing an existing photo
                // still works.
                holder.tmpBtnTypeImageUpload.setEnabled(false);
            } else {
                holder.tmpBtnTypeImageUpload.setEnabled(true);
            }
        }
    }

    /**
     * Handles the result of the camera permission request
     *
     * @param requestCode  is module correct (module code) <br>
     * @param permissions  requested permissions <br>
     * @param grantResults grant result of each permission <br>
     */
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {

        switch (requestCode) {
            case 3: {
                // Every result must be granted and there must be at least one; an empty result
                // array counts as denied and shows the toast.
                boolean allGranted = true;
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        allGranted = false;
                    }
                }
                if (grantResults.length > 0
                        && allGranted) {
                    openPickCameraImage();
                } else {
                    ToastUtils.showToast(mContext, R.string.permission_denied);
                }
                return;
            }

        }
    }

    /**
     * Absolute path of the file created for the most recent capture. The resize step reads it, and
     * it becomes the fallback answer when resizing returns no path.
     */
    String currentPhotoPath;

    /**
     * Task: take a photo with the camera
     */
    private void openPickCameraImage() {
        // The camera is started only while a context is present; otherwise the tap does nothing.
        if (mContext != null) {
            dispatchTakePictureIntent();
        }
    }

    /**
     * Get picture from camera
     */
    private void dispatchTakePictureIntent() {
        // The intent is sent only if some activity can handle it and the target file was created.
        // A failed file creation is swallowed and leaves nothing visible to the user.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(mActivity.getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The file is shared as a FileProvider content URI and passed as EXTRA_OUTPUT, so
                // the camera writes the full image into that file instead of returning a
                // thumbnail.
                Uri photoURI = FileProvider.getUriForFile(Objects.requireNonNull(mActivity),
                        "com.fenbedor.sspsmartconnect.fileprovider",
                        photoFile);

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

                // Request code 4 is the case handled by onActivityResultSelectFile; the result is
                // delivered to the activity, not to this adapter.
                mActivity.startActivityForResult(takePictureIntent, 4);
            }
        }
    }

    /**
     * Creates an empty, uniquely named .jpg in the app's external Pictures folder, named sca_ plus
     * a yyyyMMdd_HHmmss timestamp, an underscore and a random part added by createTempFile, and
     * records its path in currentPhotoPath.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "sca_" + timeStamp + "_";
        File storageDir = mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Task: get photo from camera
     *
     * @param requestCode is module correct (module code) <br>
     * @param resultCode  result of the camera activity, RESULT_OK on success <br>
     * @param data        Content data. <br>
     */
    public void onActivityResultSelectFile(int requestCode, int resultCode, Intent data) {
        // Handles only request code 4. On success the captured file is resized asynchronously and
        // the callback decides which path becomes the answer.
        switch (requestCode) {
            case 4:
                if (resultCode == Activity.RESULT_OK) {
                    // Output
                    try {
                        ImageUtils.ResizeImageLoader resizeImageLoader = new ImageUtils.ResizeImageLoader((AbstractAppCompatActivity) mContext, bitmapCallback -> {
                            // Callback order: a non-empty resized path becomes the answer;
                            // otherwise the original capture path is used; if both are empty an
                            // upload error toast shows. In both success cases every holder
                            // recorded for positionViewPhoto displays the image and the listener
                            // gets a Photo update.
                            String mTmpPath = bitmapCallback;
                            if (!TextUtils.isEmpty(mTmpPath)) {
                                currentItemQuestionModelSelected.setIsAnswered(true);
                                currentItemQuestionModelSelected.setAnswer(mTmpPath);
                                for (int i = 0; i < holderPhotoList.size(); i++) {
                                    if (holderPhotoList.get(i).getPosition() == positionViewPhoto) {
                                        holderPhotoList.get(i).getHolder().tmpTypeImageValue.setImageURI(Uri.parse(mTmpPath));
                                    }
                                }
                                mOnUpdateAnswerQuestion.onUpdateAnswer(currentItemQuestionModelSelected, positionViewPhoto,"Photo");
                            } else {
                                if (!TextUtils.isEmpty(currentPhotoPath)) {
                                    currentItemQuestionModelSelected.setIsAnswered(true);
                                    currentItemQuestionModelSelected.setAnswer(currentPhotoPath);

                                    for (int i = 0; i < holderPhotoList.size(); i++) {
                                        if (holderPhotoList.get(i).getPosition() == positionViewPhoto) {
                                            holderPhotoList.get(i).getHolder().tmpTypeImageValue.setImageURI(Uri.parse(currentPhotoPath));
                                        }
                                    }
                                    mOnUpdateAnswerQuestion.onUpdateAnswer(currentItemQuestionModelSelected, positionViewPhoto,"Photo");
                                } else {
                                    ToastUtils.showToast(mActivity, R.string.upload_file_error);
                                }
                            }
                        }, 2048);
                        // The loader reads currentPhotoPath. Exceptions raised while setting it
                        // up, such as a failed cast of mContext, show an internal error toast and
                        // are logged.
                        resizeImageLoader.execute(currentPhotoPath);
                    } catch (Exception e) {
                        ToastUtils.showToast(mActivity, R.string.internal_error);
                        LogHelper.e(e.getClass().getName(), e.getMessage(), e);
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    // Cancelled and any other non-OK result show the same toast, and the model is
                    // left unchanged.
                    ToastUtils.showToast(mActivity, R.string.picture_was_not_taken);
                } else {
                    ToastUtils.showToast(mActivity, R.string.picture_was_not_taken);
                }
                break;
        }
    }

    /**
     * Inserts the bitmap into the shared MediaStore image collection with a title of sca_ plus
     * month, day, year, hour, minute and AM/PM, and returns the string MediaStore gives back
     * parsed as a Uri.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        String currentDateTime = DateFormatUtils.format(Calendar.getInstance().getTime(), "MMddyyyyhhmmaa");
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "sca_" + currentDateTime, null);
        return Uri.parse(path);
    }

    /**
     * Reads the DATA column of the first row for the given URI. It returns an empty string when
     * there is no resolver, the cursor is null or the query has no rows, and closes any cursor it
     * gets.
     */
    public String getRealPathFromURI(Uri uri) {
        String path = "";
        if (mActivity.getContentResolver() != null) {
            Cursor cursor = mActivity.getContentResolver().query(uri, null, null, null,
                    null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int idx = cursor.getColumnIndex(
                            MediaStore.Images.ImageColumns.DATA);
                    path = cursor.getString(idx);
                }
                cursor.close();
            }
        }
        return path;
    }

    /**
     * Task: show comment dialog
     *
     * @param model    view all item <br>
     * @param position position item <br>
     */
    private void onShowDialogComment(ItemQuestionModel model, int position) {
        // Comment handling is left entirely to the listener; the null check makes this do nothing
        // when there is none.
        if (mOnUpdateAnswerQuestion != null)
            mOnUpdateAnswerQuestion.onCommentQuestion(model, position);
    }

    /**
     * Each callback receives the model already updated and the adapter position it was bound at.
     * itemType is one of the type names used by initView and the payload bind.
     */
    public interface OnUpdateAnswerQuestion {
        void onUpdateAnswer(ItemQuestionModel model, int position, String itemType);
        void onCommentQuestion(ItemQuestionModel questionModel, int position);
        void onResetAnswer(ItemQuestionModel questionModel, int position, String itemType);
    }

    /**
     * Read while binding and by some click handlers, so rows already on screen keep their enabled
     * states until they are bound again.
     */
    public void setAllowEdit(boolean allowEdit) {
        mAllowEdit = allowEdit;
    }

    /**
     * Question type ids compared with ItemQuestionModel.getItemTypeId. TEXT is 17, and id 18 is
     * handled directly in initView without a constant.
     */
    private static final int CHECK_MARK = 1;
    private static final int YES_NO = 2;
    private static final int EMPLOYEE = 4;
    private static final int MULTIPLE_CHOICE = 5;
    private static final int FREE_RESPONSE = 6;
    private static final int SHORT_ENTRY = 7;
    private static final int PHOTO = 8;
    private static final int TEXT = 17;
    private static final int MEASUREMENT = 11;
    private static final int RATING_BAR_TO_5 = 12;
    private static final int RATING_BAR_TO_10 = 13;
    private static final int DATE = 14;
    private static final int TIME = 15;
    private static final int DATE_TIME = 16;
}
