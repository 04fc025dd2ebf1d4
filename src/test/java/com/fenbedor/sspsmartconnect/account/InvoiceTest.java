/*
 * Drives the invoice screens of the account tab under Robolectric against an in-process host and
 * its backend store, checking both what the screens show and what the store holds afterwards. Each
 * test calls open() first, because it sets mHome, which every other helper reads. Table lookups go
 * through dateRow and table: they scroll to a date row and unfold a vendor before reading, so cell
 * coordinates are relative to an unfolded table. Upload tests start the gallery or camera screen
 * from the intent the home screen asked for, and hand its result back through answer(). Between
 * those two calls, mRequest holds the pending request.
 */
package com.fenbedor.sspsmartconnect.account;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.DraweeView;
import com.fenbedor.sspsmartconnect.AppHost;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Invoices from the account tab: entry flag, list, preview, note, processed tick, upload from gallery and camera. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {
    /**
     * A new host is built for each test in setUp and stopped in tearDown, so tests share no store
     * state.
     */
    private AppHost mHost;
    /**
     * Assigned only by open(). It stays null until then, so any helper used before open() fails
     * with a NullPointerException.
     */
    private HomeActivity mHome;
    /**
     * Written by addImage and read by answer(), which delivers the result against this intent.
     * Each addImage must be answered before the next addImage overwrites it.
     */
    private ShadowActivity.IntentForResult mRequest;

    @Before
    public void setUp() {
        mHost = new AppHost();
        // Both permissions are granted to the application before any test signs in, so the upload
        // flows run with storage and camera already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, including failed ones, so a failing test still stops
        // its host.
        mHost.stop();
    }

    @Test
    public void entryShowsTheNoticeWhenUploadIsOff() {
        // This user and restaurant pair is expected to see the notice text in place of the invoice
        // list.
        open("carol", "carol123", "R200");
        assertTrue(mHost.visibleTexts().contains("Invoice upload is not enabled for your restaurant."));
        assertFalse(fragmentShown(InvoiceFragment.class));
    }

    @Test
    public void listsByDateRangeAndNumberGroupedByDateAndVendor() {
        open("alice", "alice123", "R100");
        assertTrue(fragmentShown(InvoiceFragment.class));
        // The list is newest date first, with its vendors nested under each date. Here today has
        // one vendor, and yesterday has two.
        assertEquals(List.of(day(0), "Metro Food Supply", day(1), "Fresh Farms Produce", "Metro Food Supply"), listTexts());

        ((EditText) mHome.findViewById(R.id.edt_date_value_from)).setText(day(7));
        ((EditText) mHome.findViewById(R.id.edt_invoice_no)).setText("mfs");
        // The search uses a from-date a week back and the number fragment "mfs". Fresh Farms drops
        // out, and the lower-case fragment still keeps the MFS-numbered invoices, as the
        // assertions below require.
        mHome.findViewById(R.id.btn_search_inside).performClick();
        mHost.settle(1500);
        assertEquals(List.of(day(0), "Metro Food Supply", day(1), "Metro Food Supply"), listTexts());
        // Entries 7 to 12 of the flattened table texts cover the first invoice row: a "1", an
        // unticked box, type PDF, number MFS-1002, an empty text and the uploader's name.
        assertEquals(List.of("1", "[false]", "PDF", "MFS-1002", "", "Alice Martin"), texts(table(1, "Metro Food Supply")).subList(7, 13));
    }

    @Test
    public void previewsAnImageAndHandsADownloadedPdfToThePdfView() throws IOException {
        open("alice", "alice123", "R100");
        // Column 1 of the first row of today's Metro table is the file cell. Its invoice, id 1, is
        // an image, so tapping it opens the image dialog.
        cell(table(0, "Metro Food Supply"), 0, 1).performClick();
        mHost.settle(500);
        Dialog image = ShadowDialog.getLatestDialog();
        assertTrue(image.isShowing());
        // The store builds this URL from invoice 1's file name. The viewer's controller text is
        // expected to contain it.
        String url = mHost.backend().getStore().fileUrl(invoice(1).mFileName);
        // The viewer's image request is for the invoice's URL, and it shows the whole picture.
        DraweeView<GenericDraweeHierarchy> viewer = image.findViewById(R.id.img_media);
        assertTrue(String.valueOf(viewer.getController()).contains(url));
        assertEquals(ScalingUtils.ScaleType.FIT_CENTER, viewer.getHierarchy().getActualImageScaleType());
        image.dismiss();

        // Yesterday's Metro table starts with invoice 3, a PDF. Its dialog shows the PDF view
        // after the file is fetched.
        cell(table(1, "Metro Food Supply"), 0, 1).performClick();
        mHost.settle(3000);
        Dialog pdf = ShadowDialog.getLatestDialog();
        assertTrue(pdf.isShowing());
        assertTrue(mHost.visibleTexts().contains("View PDF"));
        assertEquals(View.VISIBLE, pdf.findViewById(R.id.pdfPreview).getVisibility());
        // Where the downloaded PDF is expected on external storage. It must match the stored file
        // for invoice 3 byte for byte.
        File downloaded = new File(Environment.getExternalStorageDirectory(), "SMART_Connect/caches/temp_file_upload/invoice.pdf");
        assertTrue(Arrays.equals(mHost.backend().getStore().getFile(invoice(3).mFileName).mData,
                Files.readAllBytes(downloaded.toPath())));
    }

    @Test
    public void noteIsViewedEditedSavedAndShown() {
        open("alice", "alice123", "R100");
        // Column 3 is the note cell. The first row of yesterday's Fresh Farms table is invoice 2,
        // which has a note.
        cell(table(1, "Fresh Farms Produce"), 0, 3).performClick();
        mHost.settle(500);
        assertTrue(mHost.visibleTexts().containsAll(List.of("View Note", "Short one case of lettuce")));
        Dialog note = ShadowDialog.getLatestDialog();
        note.findViewById(R.id.btn_edit).performClick();
        ((EditText) note.findViewById(R.id.edt_content)).setText("Lettuce came on Friday");
        note.findViewById(R.id.btn_save).performClick();
        mHost.settle(1500);
        assertEquals("Update note successfully.", ShadowToast.getTextOfLatestToast());
        // The new note is checked twice: in the store's record and in the refreshed table row.
        assertEquals("Lettuce came on Friday", invoice(2).mNote);
        assertTrue(texts(table(1, "Fresh Farms Produce")).contains("Lettuce came on Friday"));

        // Turned while the note shows: the screen comes back without the note, which lost its row.
        cell(table(1, "Fresh Farms Produce"), 0, 3).performClick();
        mHost.settle(500);
        mHost.recreate();
        assertTrue(mHost.dialogFragments().isEmpty());
    }

    @Test
    public void processedTickIsConfirmedSavedAndReadBack() {
        open("alice", "alice123", "R100");
        // Column 0 is the processed tick. Tapping it only opens a confirmation, so the store is
        // still unticked until positive() is pressed.
        cell(table(0, "Metro Food Supply"), 0, 0).performClick();
        mHost.settle(300);
        assertFalse(invoice(1).mProcessed);
        positive();
        mHost.settle(1500);
        assertTrue(invoice(1).mProcessed);
        assertTrue(texts(table(0, "Metro Food Supply")).contains("[true]"));

        // The search reloads the list from the backend. The tick still showing proves it was
        // saved, not just drawn.
        mHome.findViewById(R.id.btn_search_inside).performClick();
        mHost.settle(1500);
        assertTrue(texts(table(0, "Metro Food Supply")).contains("[true]"));
    }

    @Test
    public void uploadsGalleryPicksInTheirNumberedOrderMergedIntoOnePdf() throws IOException {
        // Creates IMG_0 to IMG_2 with widths 100, 200 and 300. Only the width tells them apart
        // later.
        List<File> photos = gallery(100, 200, 300);
        open("alice", "alice123", "R100");
        View upload = openUpload("Coastal Seafood", "CS-0200");

        ActivityController<PickImageActivity> pick = addImage(upload, R.id.llGallery, PickImageActivity.class);
        RecyclerView grid = pick.get().findViewById(R.id.rvListImage);
        // The taps go to positions 2, 1, 0 and then 1 again. Position 2 gets #1, 1 gets #2 and 0
        // gets #3. The second tap on 1 deselects it, so 0 drops to #2 and 1 loses its badge.
        for (int position : new int[]{2, 1, 0, 1}) {
            grid.getChildAt(position).performClick();
            // Idling the main looper runs the tasks each tap posted, so the badges are up to date
            // before the next tap.
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("2", "1"), List.of(badge(grid, 0), badge(grid, 2)));
        assertEquals(View.GONE, grid.getChildAt(1).findViewById(R.id.llIndex).getVisibility());
        pick.get().findViewById(R.id.btnDone).performClick();
        // The two remaining picks come back to the upload dialog as two list items.
        answer(pick);
        assertEquals(2, ((RecyclerView) upload.findViewById(R.id.rvInvoiceUpload)).getAdapter().getItemCount());

        ((CheckBox) upload.findViewById(R.id.cbMergeIntoPdf)).setChecked(true);
        // With "merge into PDF" ticked, both picks go up as one PDF invoice, which becomes store
        // id 6. Vendor id 3 is expected for Coastal Seafood.
        upload.findViewById(R.id.btnUpload).performClick();
        assertTrue(mHost.waitForText("Upload Photo Success", 5000));
        Store.Invoice sent = invoice(6);
        assertEquals(List.of("PDF", "CS-0200", 3L), List.of(sent.mFileType, sent.mInvoiceNo, sent.mVendorId));
        // The grid lists the folder's files last first: the pick numbered 1 (grid 2) is page 1.
        String pdf = new String(mHost.backend().getStore().getFile(sent.mFileName).mData, StandardCharsets.ISO_8859_1);
        // The PDF bytes are read as ISO-8859-1 so each byte maps to one char. Each page's "/Width"
        // entry locates an image, and the pick numbered 1 (grid 2) must come before the pick
        // numbered 2 (grid 0).
        int first = pdf.indexOf("/Width " + width(photos, grid, 2));
        assertTrue(first > 0 && first < pdf.indexOf("/Width " + width(photos, grid, 0)));
        // Uploading leaves the gallery originals on disk.
        for (File photo : photos) {
            assertTrue(photo.exists());
        }
        // Confirming the success dialog closes the upload dialog. The new vendor and invoice
        // number then appear under today's date.
        positive();
        assertFalse(fragmentShown(DialogUploadInvoiceFragment.class));
        assertTrue(listTexts().contains("Coastal Seafood"));
        assertTrue(texts(table(0, "Coastal Seafood")).contains("CS-0200"));
    }

    @Test
    public void uploadsACameraPhotoAndDeletesOnlyThatTemporaryFile() throws IOException {
        // One gallery photo, 100 wide, so it can be told apart from the 150-wide camera photo.
        List<File> photos = gallery(100);
        open("alice", "alice123", "R100");
        View upload = openUpload("Fresh Farms Produce", "FF-2300");
        // The invoice date is set five days back through the date picker. One is subtracted from
        // the month because DatePickerDialog months are 0-based.
        LocalDate invoiceDate = LocalDate.now().minusDays(5);
        upload.findViewById(R.id.btnDateSetInvoiceDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(invoiceDate.getYear(), invoiceDate.getMonthValue() - 1, invoiceDate.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The camera screen itself asks for ACTION_IMAGE_CAPTURE with an EXTRA_OUTPUT uri. The
        // test writes a 150-wide JPEG there, as a camera app would.
        ActivityController<AndroidCameraApi> camera = addImage(upload, R.id.llCamera, AndroidCameraApi.class);
        ShadowActivity.IntentForResult capture = shadowOf(camera.get()).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = camera.get().getContentResolver().openOutputStream(output)) {
            out.write(jpeg(150));
        }
        // Once it gets RESULT_OK, the camera screen finishes with the photo's path under "Bundle",
        // in "ListFilePath".
        shadowOf(camera.get()).receiveResult(capture.intent, Activity.RESULT_OK, null);
        // The captured file's path is kept to check later that the upload deleted it.
        String taken = shadowOf(camera.get()).getResultIntent().getBundleExtra("Bundle").getStringArrayList("ListFilePath").get(0);
        answer(camera);

        // A gallery pick is added after the camera photo, so the upload holds two images.
        ActivityController<PickImageActivity> pick = addImage(upload, R.id.llGallery, PickImageActivity.class);
        ((RecyclerView) pick.get().findViewById(R.id.rvListImage)).getChildAt(0).performClick();
        pick.get().findViewById(R.id.btnDone).performClick();
        answer(pick);

        upload.findViewById(R.id.btnUpload).performClick();
        assertTrue(mHost.waitForText("Upload Photo Success", 5000));
        // With the merge box left unticked, each image becomes its own Image invoice, ids 6 and 7.
        assertEquals(List.of("Image", "Image"), List.of(invoice(6).mFileType, invoice(7).mFileType));
        assertEquals(invoiceDate, invoice(6).mInvoiceDate);
        // Invoice 6 is 150 wide, so the camera photo was sent first and carries the picked invoice
        // date.
        assertEquals(150, ImageIO.read(new ByteArrayInputStream(
                mHost.backend().getStore().getFile(invoice(6).mFileName).mData)).getWidth());
        // The temporary camera file is deleted, while the gallery original survives.
        assertFalse(new File(taken).exists());
        assertTrue(photos.get(0).exists());
    }

    // ---- helpers

    /** The device's media store: one image row per file path (_data), as the camera app adds them. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Paths are kept in insertion order. The row number returned by insert is this list's size
         * after adding.
         */
        private final List<String> mPaths = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Projection, selection and sort order are ignored. Every stored path comes back in one
         * _data column, in insertion order.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            for (String path : mPaths) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            mPaths.add(values.getAsString(MediaStore.MediaColumns.DATA));
            // For example, the third insert returns the given uri with "/3" appended.
            return Uri.withAppendedPath(uri, String.valueOf(mPaths.size()));
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Deleting changes nothing and reports zero rows.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Updating changes nothing and reports zero rows.
            return 0;
        }
    }

    /** Photos of the given widths in the camera folder, known to the media store. */
    private static List<File> gallery(int... widths) throws IOException {
        // Registers this provider under the media store authority, so resolver calls on media
        // store URIs reach it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        // DCIM/Camera under Robolectric's external storage. mkdirs creates it if needed.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        folder.mkdirs();
        List<File> photos = new ArrayList<>();
        for (int i = 0; i < widths.length; i++) {
            // File i is named IMG_i.jpg and holds widths[i]. For example, gallery(100, 200) writes
            // IMG_0 at 100 and IMG_1 at 200.
            File photo = new File(folder, "IMG_" + i + ".jpg");
            Files.write(photo.toPath(), jpeg(widths[i]));
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, photo.getAbsolutePath());
            // Each photo gets one media store row holding its absolute path.
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            photos.add(photo);
        }
        return photos;
    }

    private static byte[] jpeg(int width) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A black image widths wide and 80 tall, encoded as JPEG. Only the width varies between
        // photos.
        ImageIO.write(new BufferedImage(width, 80, BufferedImage.TYPE_INT_RGB), "jpg", out);
        return out.toByteArray();
    }

    /** The width of the photo shown at that grid position (the grid lists the folder last first). */
    private static int width(List<File> photos, RecyclerView grid, int position) throws IOException {
        // Precondition: photos is non-empty and every photo sits in one folder.
        File[] listed = photos.get(0).getParentFile().listFiles();
        // Indexing from the end follows the grid's last-first order. With three files, position 0
        // reads listed[2] and position 2 reads listed[0].
        return ImageIO.read(listed[listed.length - 1 - position]).getWidth();
    }

    /**
     * getChildAt takes a child index, which equals the adapter position only while the grid shows
     * its items from the top.
     */
    private static String badge(RecyclerView grid, int position) {
        return ((TextView) grid.getChildAt(position).findViewById(R.id.tvIndex)).getText().toString();
    }

    /** Taps the upload button and fills in the vendor and invoice number; returns the dialog's view. */
    private View openUpload(String vendor, String invoiceNo) {
        mHome.findViewById(R.id.btn_upload_invoice).performClick();
        mHost.settle(1000);
        View upload = null;
        // If several upload dialog fragments are attached, the last one wins. If there are none,
        // upload stays null and the next line throws.
        for (Fragment f : mHome.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogUploadInvoiceFragment) {
                upload = f.getView();
            }
        }
        Spinner vendors = upload.findViewById(R.id.spinnerVendor);
        // The vendor is selected by exact name. No match leaves the spinner's selection as it was.
        for (int i = 0; i < vendors.getCount(); i++) {
            if (vendor.equals(vendors.getItemAtPosition(i))) {
                vendors.setSelection(i);
            }
        }
        ((EditText) upload.findViewById(R.id.edtInvoiceNo)).setText(invoiceNo);
        mHost.settle(300);
        return upload;
    }

    /** Taps "add image" and the camera or gallery choice; starts the screen the app asks for, as Android does. */
    private <T extends Activity> ActivityController<T> addImage(View upload, int choice, Class<T> screen) {
        // "Add image" opens a chooser dialog, and choice is the id of its camera or gallery entry.
        upload.findViewById(R.id.btnAddImage).performClick();
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        // The request is recorded so answer() can reply to the same intent.
        mRequest = shadowOf(mHome).getNextStartedActivityForResult();
        assertEquals(screen.getName(), mRequest.intent.getComponent().getClassName());
        // setup() takes the new screen through create, start and resume, with the intent the app
        // built.
        return Robolectric.buildActivity(screen, mRequest.intent).setup();
    }

    /** Hands the finished screen's result back to the one that asked for it, as Android does. */
    private void answer(ActivityController<? extends Activity> finished) {
        // Precondition: the screen has finished itself and set its result.
        assertTrue(finished.get().isFinishing());
        shadowOf(mHome).receiveResult(mRequest.intent, shadowOf(finished.get()).getResultCode(), shadowOf(finished.get()).getResultIntent());
        // Ends the finished screen's lifecycle, so it no longer lives on past the test step.
        finished.pause().stop().destroy();
        mHost.settle(500);
    }

    /**
     * Presses the positive action of the latest dialog. It fails with a ClassCastException if that
     * dialog is not a MaterialDialog.
     */
    private static void positive() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    /** Signs in, opens the account tab and taps its invoice entry. */
    private void open(String user, String password, String restaurant) {
        mHome = mHost.signIn(user, password, restaurant);
        // navigation_menu is the bottom-bar item of the account tab.
        mHome.getBottomNavigationView().setSelectedItemId(R.id.navigation_menu);
        mHost.settle(500);
        mHome.findViewById(R.id.llInvoiceUpload).performClick();
        mHost.settle(1500);
    }

    /**
     * Counts only a visible fragment. One that is attached but hidden reads false.
     */
    private boolean fragmentShown(Class<? extends Fragment> cls) {
        for (Fragment f : mHome.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.isVisible()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Linear search by id over the store. A missing id fails the test with that id in the message.
     */
    private Store.Invoice invoice(int id) {
        for (Store.Invoice invoice : mHost.backend().getStore().mInvoices) {
            if (invoice.mId == id) {
                return invoice;
            }
        }
        throw new AssertionError("no invoice " + id);
    }

    /** Today minus n days as the list shows it. */
    private static String day(int daysAgo) {
        // Formats as zero-padded month-day-year, matching the date rows of the list.
        return java.time.LocalDate.now().minusDays(daysAgo).format(java.time.format.DateTimeFormatter.ofPattern("MM-dd-yyyy"));
    }

    /** The dates and vendor names of the invoice list, in order. */
    private List<String> listTexts() {
        List<String> out = new ArrayList<>();
        RecyclerView dates = mHome.findViewById(R.id.rvInvoiceUploadDate);
        // Dates are counted from the adapter, so every date is visited. Vendors are counted from
        // laid-out children only.
        for (int d = 0; d < dates.getAdapter().getItemCount(); d++) {
            View date = dateRow(d);
            out.add(((TextView) date.findViewById(R.id.tvInvoiceUploadDate)).getText().toString());
            RecyclerView vendors = date.findViewById(R.id.rvInvoiceUploadVendor);
            for (int v = 0; v < vendors.getChildCount(); v++) {
                out.add(((TextView) vendors.getChildAt(v).findViewById(R.id.tvInvoiceUploadVendor)).getText().toString());
            }
        }
        return out;
    }

    /**
     * Scrolls and settles so the holder is bound. Without that, findViewHolderForAdapterPosition
     * can return null and the call throws.
     */
    private View dateRow(int position) {
        RecyclerView dates = mHome.findViewById(R.id.rvInvoiceUploadDate);
        dates.scrollToPosition(position);
        mHost.settle(200);
        return dates.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The invoice table of a vendor under the n-th date (newest first), unfolded first. */
    private TableLayout table(int date, String vendor) {
        RecyclerView vendors = dateRow(date).findViewById(R.id.rvInvoiceUploadVendor);
        for (int i = 0; i < vendors.getChildCount(); i++) {
            View row = vendors.getChildAt(i);
            if (vendor.equals(((TextView) row.findViewById(R.id.tvInvoiceUploadVendor)).getText().toString())) {
                View table = row.findViewById(R.id.tableViewInvoiceLog);
                // A folded table is unfolded by tapping its vendor header. The lookup then
                // restarts from the date row, since the rows may have been rebound. It recurses
                // until the table is visible.
                if (table.getVisibility() != View.VISIBLE) {
                    row.findViewById(R.id.llInvoiceUploadVendor).performClick();
                    mHost.settle(300);
                    return table(date, vendor);
                }
                // The TableLayout sits two levels inside tableViewInvoiceLog, as the first child
                // of its first child.
                return (TableLayout) ((ViewGroup) ((ViewGroup) table).getChildAt(0)).getChildAt(0);
            }
        }
        throw new AssertionError("no vendor " + vendor);
    }

    /** A cell of the table by 0-based row and column (past the header line and row header). */
    private static View cell(TableLayout table, int row, int column) {
        // The +1 steps skip the header line and the row header. For example, cell(t, 0, 1) is
        // child 2 of row child 1.
        return ((ViewGroup) table.getChildAt(row + 1)).getChildAt(column + 1);
    }

    /** Texts under v in order; a tick box as "[true]" or "[false]". */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // CheckBox is a TextView subclass, so it is tested first to get the bracketed tick state
        // instead of its label.
        if (v instanceof CheckBox) {
            out.add("[" + ((CheckBox) v).isChecked() + "]");
        } else if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        // Children are visited after their parent, depth first, so the texts follow layout order.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }
}
