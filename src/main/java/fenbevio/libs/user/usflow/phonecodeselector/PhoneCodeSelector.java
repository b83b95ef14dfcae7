/*
 * A country picker view. init loads the country list into a RecyclerView, wires the close icon and
 * the search box, and stores the callback; open shows the picker and focuses the search box, and
 * close hides it. Typing runs CountryFilter, which swaps the list the adapter shows. Tapping a row
 * closes the picker and passes that row's dial code and code to the callback. init must run before
 * use, because the click handlers depend on fields it sets.
 */
package fenbevio.libs.user.usflow.phonecodeselector;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import k.a.b.LoadingIndicator;

import fenbevio.libs.user.R;
import fenbevio.libs.user.usflow.PhoneCodeSelectedCallback;

public class PhoneCodeSelector extends RelativeLayout implements View.OnClickListener {

    private CountryCodeAdapter adapter;

    private PhoneCodeSelectedCallback phoneCodeSelectedCallback;

    private ImageView ivCountryCodesClose;

    EditText edtSearchCountry;

    /**
     * Consumes the back key on release while this view or a descendant has focus, so back closes
     * the picker instead of passing on. The listener is attached only by open.
     */
    private View.OnKeyListener onBackKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK && hasFocus()) {
                close();
                return true;
            }
            return false;
        }
    };

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // The adapter is null until init builds it, so text typed before then filters nothing.
            if (adapter != null) {
                adapter.filterList(s.toString());
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    public PhoneCodeSelector(Context context) {
        super(context);
        // Each constructor only inflates the layout into this view; child views are looked up
        // later in init.
        inflate(getContext(), R.layout.phone_codes_list, this);
    }

    public PhoneCodeSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.phone_codes_list, this);
    }

    public PhoneCodeSelector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.phone_codes_list, this);
    }

    public boolean isOpened() {
        return getVisibility() == View.VISIBLE;
    }

    public void open() {
        if (!isOpened()) {
            setVisibility(VISIBLE);
        }
        // Lets the picker hold focus so that the hasFocus check in the back-key listener can pass.
        setFocusableInTouchMode(true);
        if (edtSearchCountry != null) {
            edtSearchCountry.requestFocus();
            LoadingIndicator.showKeyboard(edtSearchCountry);
        }
        setOnKeyListener(onBackKeyListener);
    }

    public void close() {
        if (isOpened()) {
            setVisibility(GONE);
            if (edtSearchCountry != null) {
                LoadingIndicator.hideKeyboard(edtSearchCountry);
            }
        }
    }

    /**
     * Views are found through getRootView(), so ids are resolved across the whole window hierarchy
     * rather than only inside this view. Calling init again adds another TextWatcher to the same
     * search box, so each keystroke then filters once per call.
     */
    public void init(final PhoneCodeSelectedCallback callback) {
        List<CountryCode> countryCodeList = CountryCodeUtils.parseCountryList(getContext());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        RecyclerView rvCountryCodes = getRootView().findViewById(R.id.rw_phone_codes_list);
        rvCountryCodes.setLayoutManager(layoutManager);
        if (countryCodeList != null) {
            adapter = new CountryCodeAdapter(countryCodeList);
            rvCountryCodes.setAdapter(adapter);
        }
        phoneCodeSelectedCallback = callback;

        ivCountryCodesClose = getRootView().findViewById(R.id.iv_country_codes_close);
        ivCountryCodesClose.setOnClickListener(this);

        edtSearchCountry = getRootView().findViewById(R.id.edt_search_phone_codes_list);
        edtSearchCountry.addTextChangedListener(textWatcher);

        edtSearchCountry.requestFocus();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ivCountryCodesClose.getId()) {
            close();
        }
    }

    public class CountryCodeAdapter extends RecyclerView.Adapter<CountryCodeAdapter.ViewHolder> {

        private List<CountryCode> countryCodeFilteredList;

        /**
         * One listener serves every row, reading the row's CountryCode from the tag set in
         * onBindViewHolder. The picker is closed before the callback runs.
         */
        private final OnClickListener mOnClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
                CountryCode item = (CountryCode) v.getTag();
                phoneCodeSelectedCallback.onPhoneCodeSelected(item.getDialCode(), item.getCode());
            }
        };

        class ViewHolder extends RecyclerView.ViewHolder {
            final TextView tvPhoneCountry;
            final TextView tvPhoneCode;
            final ImageView ivCountryFlag;

            ViewHolder(View view) {
                super(view);
                tvPhoneCountry = view.findViewById(R.id.tv_phone_country);
                tvPhoneCode = view.findViewById(R.id.tv_phone_code);
                ivCountryFlag = view.findViewById(R.id.iv_phone_code_flag);
            }
        }

        /**
         * Built over the full list passed in, so each query searches all countries, not the
         * current filtered rows.
         */
        private final CountryFilter filter;

        CountryCodeAdapter(List<CountryCode> list) {
            countryCodeFilteredList = list;
            filter = new CountryFilter(this, list);
        }

        void filterList(String filterText) {
            // Filtering runs asynchronously; CountryFilter.publishResults later swaps the list
            // through setList and refreshes the rows.
            filter.filter(filterText);
        }

        public CountryCode getItem(int position) {
            return countryCodeFilteredList.get(position);
        }

        @Override
        public int getItemCount() {
            return countryCodeFilteredList.size();
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // Skips binding for a position past the end of the current list, leaving that row's
            // old content.
            if(countryCodeFilteredList.size() > position) {
                holder.tvPhoneCode.setText(countryCodeFilteredList.get(position).getDialCode());
                holder.tvPhoneCountry.setText(countryCodeFilteredList.get(position).getName());
                holder.itemView.setTag(countryCodeFilteredList.get(position));
                holder.itemView.setOnClickListener(mOnClickListener);
                // The flag is decoded from assets on every bind. When it is missing, the
                // placeholder is set so a recycled row doesn't keep the previous country's flag.
                Bitmap flag = CountryCodeUtils.getCountryFlagByCode(getContext(), countryCodeFilteredList.get(position).getCode());
                if (flag != null) {
                    holder.ivCountryFlag.setImageBitmap(flag);
                } else {
                    holder.ivCountryFlag.setImageResource(R.drawable.flag_placeholder);
                }
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.phone_list_content, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Replaces only the reference; the caller must then call notifyDataSetChanged, as
         * CountryFilter does.
         */
        public void setList(List<CountryCode> list) {
            countryCodeFilteredList = list;
        }
    }
}
