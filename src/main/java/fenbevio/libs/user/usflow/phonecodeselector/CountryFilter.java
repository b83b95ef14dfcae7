package fenbevio.libs.user.usflow.phonecodeselector;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters by country name. It copies each result into one shared list on the UI thread and hands
 * that same list to the adapter, so a later filter result changes what the adapter is showing.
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
        // Filtering runs in the background, so it fills a new list and leaves the adapter's
        // current data alone until publishResults.
        final List<CountryCode> filteredList = new ArrayList<>();
        final FilterResults results = new FilterResults();
        for (CountryCode code: countryCodeList) {
            String name = code.getName().toLowerCase().trim();
            // The name and the query are both lower-cased. An empty query matches every entry.
            if (name.contains(charSequence.toString().toLowerCase())) {
                filteredList.add(code);
            }
        }
        results.values = filteredList;
        results.count = filteredList.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
        countryCodeFilteredList.clear();
        countryCodeFilteredList.addAll((List<CountryCode>) filterResults.values);
        countryCodeAdapter.setList(countryCodeFilteredList);
        countryCodeAdapter.notifyDataSetChanged();
    }
}
