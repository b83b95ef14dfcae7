/*
 * Callbacks a car list row sends for selection and deletion, by position.
 */
package fenbevio.libs.parkingcontrols.carpicker;

public interface CarClickListener {
    void onVehiclesItemClick(int position);
    void onDeleteButtonClick(int adapterPosition);
}
