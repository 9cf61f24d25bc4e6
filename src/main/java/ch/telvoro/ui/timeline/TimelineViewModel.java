package ch.telvoro.ui.timeline;

import android.databinding.BaseObservable;

import ch.telvoro.adapters.TimelineAdapter;
import ch.telvoro.k.b.api.ApiService;
import ch.telvoro.k.b.client.RetrofitClient;
import ch.telvoro.k.b.model.ImageResponse;

import f.b_2;
import f.d_2;
import f.r;

/**
 * Bindable state for the timeline: selection flag, the adapter, and the backend image and delete
 * calls.
 */
public class TimelineViewModel extends BaseObservable implements TimelineAdapter.SelectionListener, TimelineAdapter.ImageLoader {

    private TimelineAdapter adapter;

    private boolean dirty;

    private TimelineViewModelListener listener;

    private String realEstateId;
    private int position;
    private String pendingImageId;

    private void applyDirty(boolean dirty) {
        this.dirty = dirty;
        // notify bound views of the changed selection state
        notifyPropertyChanged(14);
    }

    @Override
    public void loadImage(int position, String imageID) {
        postImageRequest(position, imageID);

    }

    void setAdapter(TimelineAdapter adapter) {
        this.adapter = adapter;
    }

    public void setListener(TimelineViewModelListener listener) {
        this.listener = listener;
    }

    public void setRealEstateId(String realEstateId) {
        this.realEstateId = realEstateId;
    }

    @Override
    public void onSelectionChanged(boolean isDirty) {
        applyDirty(isDirty);
    }

    /**
     * Callback records the position so the response updates the right row.
     */
    void postImageRequest(int position, String imageID) {
        RetrofitClient
                .getClient("https://api.backend.example/api/mobile/")
                .a(ApiService.class)
                .propertyImage(imageID, realEstateId)
                .a(new ImageRequestCallback(position, imageID));
    }

    /**
     * Sends whatever ids the adapter has selected; the result comes back via DeleteCallback.
     */
    void deleteSelectedImages() {
        RetrofitClient
                .getClient("https://api.backend.example/api/mobile/")
                .a(ApiService.class)
                .deleteObjects(adapter.getSelectedIds(), realEstateId)
                .a(new DeleteCallback());
    }

    public TimelineAdapter getAdapter() {
        return adapter;
    }

    int getPosition() {
        return position;
    }

    String getPendingImageId() {
        return pendingImageId;
    }

    public boolean isDirty() {
        return dirty;
    }

    void refreshDirty() {
        adapter.selectAll();
        // selectAll still runs on an empty list, but the flag is only raised when there is
        // something to delete.
        if (adapter.getProperties().size() > 0) { // Avoiding refreshing dirty while empty list
            applyDirty(true);
        }
    }

    public interface TimelineViewModelListener {

        void onDeleteSucceeded();

        void onDeleteFailed(int error);

        void onAuthRequired(int error);
    }

    private class ImageRequestCallback implements d_2<ImageResponse> {

        private final int position;
        private final String imageId;

        ImageRequestCallback(int position, String imageID) {
            this.position = position;
            imageId = imageID;
        }

        @SuppressWarnings("ConstantConditions")
        @Override
        public void a(b_2<ImageResponse> call, r<ImageResponse> response) {
            int code = response.b();
            String base64Image;
            // 200 with no body and 204 both set an empty label, meaning no image.
            if (code == 200) {
                if (response.a() != null) {
                    base64Image = response.a().getImageBase64();
                    adapter.getProperties().get(position).setLabel(base64Image);
                } else {
                    adapter.getProperties().get(position).setLabel("");
                }
            } else if (code == 204) {
                adapter.getProperties().get(position).setLabel("");
            } else if (code == 401) {
                // On 401 the position and id are kept so the fragment can retry after
                // re-authentication; the list is not refreshed.
                TimelineViewModel.this.position = position;
                pendingImageId = imageId;
                listener.onAuthRequired(code);
                return;
            } else if (adapter.getProperties().size() > 0) {
                adapter.getProperties().get(position).setLabel("error");
            } else {
                return;
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void a(b_2<ImageResponse> call, Throwable throwable) {
            // Network failure marks the row "error" without checking the list size, unlike the
            // response path.
            adapter.getProperties().get(position).setLabel("error");
            adapter.notifyDataSetChanged();
        }
    }

    private class DeleteCallback implements d_2<Integer> {

        @Override
        public void a(b_2<Integer> call, r<Integer> response) {
            int code = response.b();
            if (code == 200) {
                // The listener is told before the rows are removed; the selection is then cleared
                // and the dirty flag reset.
                listener.onDeleteSucceeded();
                adapter.removeSelected();
                adapter.clearSelection();
                adapter.notifyDataSetChanged();
                applyDirty(false);
            } else {
                listener.onDeleteFailed(code);
            }
        }

        @Override
        public void a(b_2<Integer> call, Throwable throwable) {
            // Code 1 signals a failure with no response, matching the fragment's no-internet
            // handling.
            listener.onDeleteFailed(1);
        }
    }
}
