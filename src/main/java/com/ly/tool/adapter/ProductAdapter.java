/*
 * Binds a list of ProductVO to item_product rows, showing each name and a price prefixed with ¥,
 * and tracks one selected product. A tap marks only the tapped product checked, stores it as
 * selected, redraws all rows so the highlight moves, and then tells the listener. setData and
 * setSelectedProduct both redraw the whole list.
 */
package com.ly.tool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ly.tool.R;
import com.ly.tool.net.common.vo.ProductVO;

import java.util.ArrayList;
import java.util.List;

/**
 * The products on sale; a tap selects one.
 */
public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> {
    private final Context context;
    private final ProductClickListener listener;
    /**
     * The adapter's own list, so later changes to the list passed to setData don't reach it.
     */
    private final List<ProductVO> data = new ArrayList<>();
    /**
     * Compared by identity when binding, so it must be one of the objects in data to be
     * highlighted; null highlights none.
     */
    private ProductVO selectedProduct;

    /** Told when the user picks a product. */
    public interface ProductClickListener {
        /**
         * Has an empty default, so an implementation may leave it out.
         */
        default void onProductClick(ProductVO product) {
        }
    }

    public ProductAdapter(Context context, ProductClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public ProductVO getSelectedProduct() {
        return selectedProduct;
    }

    public void setSelectedProduct(ProductVO product) {
        selectedProduct = product;
        notifyDataSetChanged();
    }

    public void setData(List<ProductVO> products) {
        data.clear();
        data.addAll(products);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProductVO product = data.get(position);
        holder.name.setText(product.getName());
        holder.price.setText("¥" + product.getPrice());
        // An equal but distinct ProductVO object is not highlighted.
        holder.itemView.setSelected(product == selectedProduct);
        holder.itemView.setOnClickListener(v -> {
            // Keeps the checked flags of all products in step with the single selection.
            for (ProductVO p : data) {
                p.setChecked(p == product);
            }
            // Redraws every row so the previous selection loses its highlight before the listener
            // runs.
            setSelectedProduct(product);
            listener.onProductClick(product);
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView price;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tvProductName);
            price = itemView.findViewById(R.id.tvProductPrice);
        }
    }
}
