package com.fenbedor.sspsmartconnect.utils.enums;

import android.content.Context;

import com.fenbedor.sspsmartconnect.inventory.models.InventoryUnitModel;
import com.fenbedor.sspsmartconnect.utils.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * Type of an inventory item as the server sends it in "Type" ("product" or "recipe"), with the
 * units a count of that type can be taken in.
 */
public enum InventoryItemTypeEnum {
    PRODUCT("product"),
    RECIPE("recipe");

    private final String typeName;

    InventoryItemTypeEnum(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }

    /**
     * A new list each call. The unit names are the server's unit values themselves, because the
     * shown name is stored back as the item's pack.
     */
    public List<InventoryUnitModel> getInventoryUnits(Context context) {
        List<InventoryUnitModel> units = new ArrayList<>();
        if (this == PRODUCT) {
            units.add(new InventoryUnitModel(Constants.InvStorageUnitValues.SU, Constants.InvStorageUnitValues.SU));
            units.add(new InventoryUnitModel(Constants.InvStorageUnitValues.PU, Constants.InvStorageUnitValues.PU));
            units.add(new InventoryUnitModel(Constants.InvStorageUnitValues.UU, Constants.InvStorageUnitValues.UU));
        } else {
            units.add(new InventoryUnitModel(Constants.InvStorageUnitValues.BATCH, Constants.InvStorageUnitValues.BATCH));
            units.add(new InventoryUnitModel(Constants.InvStorageUnitValues.STORAGE, Constants.InvStorageUnitValues.STORAGE));
            units.add(new InventoryUnitModel(Constants.InvStorageUnitValues.PORTION, Constants.InvStorageUnitValues.PORTION));
        }
        return units;
    }
}
