package com.fenbedor.sspsmartconnect.account.tableview;

import com.fenbedor.sspsmartconnect.account.model.InvoiceLogImage;
import com.fenbedor.sspsmartconnect.account.tableview.model.CellModel;
import com.fenbedor.sspsmartconnect.account.tableview.model.ColumnHeaderModel;
import com.fenbedor.sspsmartconnect.account.tableview.model.RowHeaderModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the three lists the TableView needs. Header order, cell order and getCellItemViewType
 * must all keep the same column positions.
 */
public class InvoiceLogTableViewModel {
    /**
     * These are cell view types, not column indexes. They only coincide for columns 0, 1, 2 and 4.
     * Column 3 (Note) and columns 5 and 6 map to DEFAULT.
     */
    public static final int PROCESSED_TYPE = 0;
    public static final int FILE_TYPE = 1;
    public static final int INVOICE_NO = 2;
    public static final int EDIT_NOTE = 4;
    public static final int DEFAULT = 10;
    private  List<ColumnHeaderModel> mColumnHeaderModelList;
    private  List<List<CellModel>> mCellModelList ;
    private  List<RowHeaderModel> mRowHeaderModelList;

    /**
     * This method creates the Columns list of the TableView. (Header of the table)
     * <p>
     * <p>
     * (Note: These are the names that are displayed in the table header)
     */
    private  List<ColumnHeaderModel> createColumnHeaderModelList() {
        List<ColumnHeaderModel> Headers = new ArrayList<>();

        // Create Headers ...
        Headers.add(new ColumnHeaderModel("Processed"));
        // Inserting or moving a header shifts later columns, so the cell list and the view type
        // switch must change with it.
        Headers.add(new ColumnHeaderModel("File Type"));
        Headers.add(new ColumnHeaderModel("Invoice No"));
        Headers.add(new ColumnHeaderModel("Note"));
        Headers.add(new ColumnHeaderModel("Edit Note"));
        Headers.add(new ColumnHeaderModel("Upload User"));
        Headers.add(new ColumnHeaderModel("Upload Date"));

        return Headers;
    }


    /**
     * This method creates the cells list of the TableView.
     * <p>
     * <p>
     * According to the columnHeaderList, It creates the cells of all columns for each row
     * programmatically.
     */
    private List<List<CellModel>> createCellModelList(List<InvoiceLogImage> InvoiceImageLogsList) {
        List<List<CellModel>> cellList = new ArrayList<>();
        for (int i = 0; i < InvoiceImageLogsList.size(); i++) {
            InvoiceLogImage img = InvoiceImageLogsList.get(i);

            List<CellModel> cellItem = new ArrayList<>();

            // Cell ids read "column-row", with a 1-based column and a 0-based row. For example,
            // the third column of the first row gets "3-0".
            cellItem.add(new CellModel("1-"+i, img.getProcessed()));
            cellItem.add(new CellModel("2-"+i, img.getFileType()));
            cellItem.add(new CellModel("3-"+i, img.getInvoiceNo()));
            cellItem.add(new CellModel("4-"+i, img.getNote()));
            // The Edit Note column carries empty data. Its content comes from its own layout, not
            // from the image record.
            cellItem.add(new CellModel("5-"+i, ""));
            cellItem.add(new CellModel("6-"+i, img.getUploadedName()));
            cellItem.add(new CellModel("7-"+i, img.getUploadedDate()));

            cellList.add(cellItem);
        }

        return cellList;

    }

    private List<RowHeaderModel> createRowHeaderList(int size) {
        List<RowHeaderModel> list = new ArrayList<>();

        // Create Row Headers
        for (int i = 0; i < size; i++) {
            // Row headers count from 1, so row 0 shows "1".
            list.add(new RowHeaderModel(String.valueOf(i + 1)));
        }

        return list;
    }

    public List<ColumnHeaderModel> getColumHeaderModeList() {
        return mColumnHeaderModelList;
    }

    public List<RowHeaderModel> getRowHeaderModelList() {
        return mRowHeaderModelList;
    }

    public List<List<CellModel>> getCellModelList() {
        return mCellModelList;
    }

    /**
     * All three lists are replaced on every call. Row headers are sized from the same list as the
     * cells, so the counts always match.
     */
    public void generateListForTableView(List<InvoiceLogImage> invoiceLogImageList){
        mColumnHeaderModelList = createColumnHeaderModelList();
        mCellModelList = createCellModelList(invoiceLogImageList);
        mRowHeaderModelList = createRowHeaderList(invoiceLogImageList.size());
    }

    public int getCellItemViewType(int columnPosition) {
        // The unique ID for this type of cell item
        // If you have different items for Cell View by X (Column) position,
        // then you should fill this method to be able create different
        // type of CellViewHolder on "onCreateCellViewHolder"

        switch (columnPosition){
            // These positions follow the header order above. Column 3 (Note) deliberately falls to
            // DEFAULT and uses the plain cell layout.
            case 0:
                return PROCESSED_TYPE;
            case 1:
                return FILE_TYPE;
            case 2:
                return INVOICE_NO;
            case 4:
                return EDIT_NOTE;
            default:
                return DEFAULT;
        }
    }
}
