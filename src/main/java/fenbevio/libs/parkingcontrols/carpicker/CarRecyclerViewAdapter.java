/*
 * Shows a list of Car rows, each with the registration number and a radio button reflecting the
 * car's checked flag, and forwards row, radio and delete clicks to a CarClickListener by adapter
 * position. It keeps the list reference it is given, so the owner can change cars and call the
 * notify methods itself; a null list shows as empty.
 */
package fenbevio.libs.parkingcontrols.carpicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import fenbevio.libs.parkingcontrols.R;
import fenbevio.libs.user.Car;

public class CarRecyclerViewAdapter extends RecyclerView.Adapter<CarRecyclerViewAdapter.VehicleViewHolder> {
    private List<Car> carList;
    private CarClickListener vehiclesClickListener;
    public CarRecyclerViewAdapter(List<Car> carList, CarClickListener vehiclesClickListener) {
        this.carList = carList;
        this.vehiclesClickListener = vehiclesClickListener;
    }

    /**
     * Inserts at the top, shifting existing rows down by one; a null list is replaced by a new one
     * first.
     */
    public void addCar(Car car)
    {
        if(carList == null)
            carList = new ArrayList<>();
        carList.add(0, car);
        this.notifyItemInserted(0);
    }

    /**
     * Does nothing when no list exists; otherwise an out-of-range position throws from
     * List.remove.
     */
    public void removeCar(int position)
    {
        if(carList == null)
            return;
        carList.remove(position);
        this.notifyItemRemoved(position);
    }

    public List<Car> getCarList() {
        return carList;
    }

    @Override
    public int getItemCount() {
        if(carList != null)
            return carList.size();
        return 0;
    }

    /**
     * Returns the car at the given row whatever its checked state, or null when no list exists.
     */
    public Car getSelectedCar(int position)
    {
        if(carList!=null)
            return carList.get(position);
        return null;
    }

    @Override
    public void onBindViewHolder(VehicleViewHolder holder, final int position) {
        holder.tvCarPlate.setText(carList.get(position).getRegNum());
        // Check state is read from the Car on each bind, so a selection change shows only after
        // the owner notifies that row.
        holder.radioButton.setChecked(carList.get(position).isChecked());
    }

    @Override
    public VehicleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.car_item_layout, parent, false);

        return new VehicleViewHolder(view);
    }

    class VehicleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvCarPlate;
        private ImageButton imageButton;
        private AppCompatRadioButton radioButton;
        VehicleViewHolder(View itemView) {
            super(itemView);

            tvCarPlate = itemView.findViewById(R.id.tv_car_plate);
            imageButton = itemView.findViewById(R.id.ib_delete_car);
            radioButton = itemView.findViewById(R.id.rb_car);
            imageButton.setOnClickListener(this);
            radioButton.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(v.getId() == R.id.ib_delete_car && vehiclesClickListener != null)
            {
                vehiclesClickListener.onDeleteButtonClick(getAdapterPosition());
            }
            else if(v == itemView || v.getId() == R.id.rb_car)
                vehiclesClickListener.onVehiclesItemClick(getAdapterPosition());
        }
    }
}
