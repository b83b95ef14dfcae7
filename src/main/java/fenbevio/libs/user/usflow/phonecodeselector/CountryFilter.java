package fenbevio.libs.user.usflow.phonecodeselector;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters by country name. It writes into one shared list and hands that same list to the adapter,
 * so a later filter run changes what the adapter is showing.
 */
class CountryFilter extends Filter {
    private final List<CountryCode> countryCodeList;

    private final List<CountryCode> countryCodeFilteredList;

    private final PhoneCodeSelector.CountryCodeAdapter countryCodeAdapter;

    public CountryFilter(PhoneCodeSelector.CountryCodeAdapter adapter, List<CountryCode> codes) {
        countryCodeAdapter = adapter;
        countryCodeList = codes;
        countryCodeFilteredList = new ArrayList<>();
    }

    @Override
    protected FilterResults performFiltering(CharSequence charSequence) {
        // Clearing the list here changes the adapter's current data before publishResults calls
        // notifyDataSetChanged.
        countryCodeFilteredList.clear();
        final FilterResults results = new FilterResults();
        for (CountryCode code: countryCodeList) {
            String name = code.getName().toLowerCase().trim();
            // The name is lower-cased but the query is not, so an upper-case query matches
            // nothing. An empty query matches every entry.
            if (name.contains(charSequence)) {
                countryCodeFilteredList.add(code);
            }
        }
        results.values = countryCodeFilteredList;
        results.count = countryCodeFilteredList.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
        countryCodeAdapter.setList(countryCodeFilteredList);
        countryCodeAdapter.notifyDataSetChanged();
    }
}
