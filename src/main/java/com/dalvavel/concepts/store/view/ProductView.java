/*
 * Shows one purchasable product as a name and a price button, with the product fixed at
 * construction by the caller or by the product XML attribute. The price starts as a free label for
 * Free or a loading label for anything with a Sku, and the owner later fills in real text and
 * click handling through the setters.
 */
package com.dalvavel.concepts.store.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.databinding.ProductViewContentBinding;
import com.dalvavel.concepts.store.BrushPack;
import com.dalvavel.concepts.store.Product;
import com.dalvavel.concepts.store.Sku;
import com.dalvavel.concepts.store.Subscription;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.Checks;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class ProductView extends FrameLayout {
  /**
   * Constant names double as the accepted values of the product attribute, since they are resolved
   * with valueOf.
   */
  public enum ProductEnum {
    /**
     * The only constant with a null sku, which initialPriceText treats as free.
     */
    Free(null),

    Essentials(Product.Essentials.INSTANCE),
    Pdf(Product.Pdf.INSTANCE),

    SubMonthly(Subscription.SubMonthly.INSTANCE),
    SubYearly(Subscription.SubYearly.INSTANCE),

    BrushPackAirbrushes(BrushPack.BrushPackAirbrushes.INSTANCE),
    BrushPackPastels(BrushPack.BrushPackPastels.INSTANCE),
    BrushPackPens(BrushPack.BrushPackPens.INSTANCE),
    BrushPackPencils(BrushPack.BrushPackPencils.INSTANCE),
    BrushPackMemphisPatterns(BrushPack.BrushPackMemphisPatterns.INSTANCE),
    BrushPackExteriorWalls(BrushPack.BrushPackExteriorWalls.INSTANCE),
    BrushPackHalftones(BrushPack.BrushPackHalftones.INSTANCE),
    BrushPackCrossHatching(BrushPack.BrushPackCrossHatching.INSTANCE),
    BrushPackInkBlot(BrushPack.BrushPackInkBlot.INSTANCE),
    BrushPackSprayPaints(BrushPack.BrushPackSprayPaints.INSTANCE),
    BrushPackWaterful(BrushPack.BrushPackWaterful.INSTANCE),
    BrushPackTilingPatterns(BrushPack.BrushPackTilingPatterns.INSTANCE),
    ;

    ProductEnum(Sku sku) {
      this.sku = sku;

    }
    public final Sku getSku() {
      return sku;
    }

    private final Sku sku;
    public static EnumEntries<ProductEnum> getEntries() {
      return $ENTRIES;
    }

    private static final EnumEntries<ProductEnum> $ENTRIES = EnumEntriesKt.enumEntries(values());
  }

  public static final int $stable = 8;

  public ProductView(Context context) {
    // The three short constructors pass a null product, so the product attribute must then be set
    // in XML.
    this(context, null, 0, null);
  }

  public ProductView(Context context, AttributeSet attrs) {
    this(context, attrs, 0, null);
  }

  public ProductView(Context context, AttributeSet attrs, int defStyleAttr) {
    this(context, attrs, defStyleAttr, null);
  }

  private final ProductEnum product;
  private final ProductViewContentBinding binding;

  public ProductView(
      Context context,
      AttributeSet attrs,
      int defStyleAttr,
      @Nullable ProductEnum defaultProduct
  ) {
    super(context, attrs, defStyleAttr);
    final TypedArray styledAttributes =
        context.obtainStyledAttributes(attrs, R.styleable.ProductView);

    // Defaults to false, leaving the price text in its normal case.
    final boolean uppercaseButton = styledAttributes.getBoolean(
        R.styleable.ProductView_uppercaseButton,
        false
    );

    // A passed defaultProduct wins; the attribute is read only when none is given.
    if (defaultProduct == null) {
      final String prod = styledAttributes.getString(R.styleable.ProductView_product);
      if (prod == null) {
          Checks.fail("Must specify product attribute for ProductView");
      }
      // valueOf needs an exact, case-sensitive constant name such as SubYearly and throws
      // IllegalArgumentException for anything else.
      defaultProduct = ProductEnum.valueOf(prod);
    }
    product = defaultProduct;
    styledAttributes.recycle();

    // Inflated with attachToParent true, so the content becomes this FrameLayout's child.
    binding = ProductViewContentBinding
        .inflate(LayoutInflater.from(context), this, true);

    binding.productPrice.setText(this.initialPriceText(context));
    binding.productPrice.setAllCaps(uppercaseButton);
  }

  private CharSequence initialPriceText(Context context) {
    // Free shows the free string, while Pdf shows the loading string until setPriceText replaces
    // it.
    return (product.getSku() == null)
      ? context.getString(R.string.store_free)
      : context.getString(R.string.store_product_button_loading);
  }

  public final void buttonEnabled(final boolean enabled) {
    binding.container.setEnabled(enabled);
    // Disabling dims only the price text, to half opacity; the name keeps its alpha.
    float priceTextAlpha = enabled ? 1f : 0.5f;
    binding.productPrice.setAlpha(priceTextAlpha);
  }

  public final void setButtonClickListener(final Function0<Unit> listener) {
    // A new listener replaces the previous one on the container; the clicked view is ignored and
    // only the function runs.
    binding.container.setOnClickListener(v -> listener.invoke());
  }

  public final void setPriceText(String text) {
    this.binding.productPrice.setText(text);
  }

  public final void setProductText(String text) {
    this.binding.productName.setText(text);
  }
}
