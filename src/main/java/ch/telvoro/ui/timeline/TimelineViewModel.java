/*
 * Holds the timeline's TimelineAdapter and an observable selection flag, and sends the image and
 * delete requests over Retrofit. The adapter calls in through SelectionListener and ImageLoader.
 * Image responses write each row's label and refresh the adapter, while delete outcomes go to the
 * TimelineViewModelListener. The adapter, listener and session key must be set before any request,
 * since requests and callbacks read them directly. On a 401 for an image, the row position and
 * image id are kept so the listener can resend that request.
 */
package ch.telvoro.ui.timeline;

import androidx.databinding.BaseObservable;

import ch.telvoro.adapters.TimelineAdapter;
import ch.telvoro.k.b.api.ApiService;
import ch.telvoro.k.b.client.RetrofitClient;
import ch.telvoro.k.b.model.ImageResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TimelineViewModel extends BaseObservable implements TimelineAdapter.SelectionListener, TimelineAdapter.ImageLoader {

    private TimelineAdapter adapter;

    /**
     * Set by adapter selection changes and by refreshDirty; reset to false after a successful
     * delete.
     */
    private boolean dirty;

    private TimelineViewModelListener listener;

    private String sessionKey;
    /**
     * Written only when an image request gets a 401, and read by the fragment to resend it; a
     * later 401 overwrites an earlier one.
     */
    private int position;
    private String pendingImageId;

    private void applyDirty(boolean dirty) {
        this.dirty = dirty;
        // notify bound views of the changed selection state
        notifyPropertyChanged(14);
    }

    /**
     * Called by the adapter for each row needing an image.
     */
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

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    @Override
    public void onSelectionChanged(boolean isDirty) {
        applyDirty(isDirty);
    }

    /**
     * The callback keeps this position and id, so the response is written to the row that asked
     * for it.
     */
    void postImageRequest(int position, String imageID) {
        RetrofitClient
                .getClient("https://api.backend.example/api/mobile/")
                .create(ApiService.class)
                .propertyImage(imageID, sessionKey)
                .enqueue(new ImageRequestCallback(position, imageID));
    }

    /**
     * Sends the ids selected at the moment of the call, with the current session key.
     */
    void deleteSelectedImages() {
        RetrofitClient
                .getClient("https://api.backend.example/api/mobile/")
                .create(ApiService.class)
                .deleteObjects(adapter.getSelectedIds(), sessionKey)
                .enqueue(new DeleteCallback());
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

    /**
     * With an empty list, dirty keeps its previous value.
     */
    void refreshDirty() {
        adapter.selectAll();
        if (adapter.getProperties().size() > 0) { // Avoiding refreshing dirty while empty list
            applyDirty(true);
        }
    }

    /**
     * Implemented by TimelineFragment, which turns these outcomes into popups and credential
     * refreshes.
     */
    public interface TimelineViewModelListener {

        void onDeleteSucceeded();

        void onDeleteFailed(int error);

        void onAuthRequired(int error);
    }

    private class ImageRequestCallback implements Callback<ImageResponse> {

        private final int position;
        private final String imageId;

        ImageRequestCallback(int position, String imageID) {
            this.position = position;
            imageId = imageID;
        }

        @SuppressWarnings("ConstantConditions")
        @Override
        public void onResponse(Call<ImageResponse> call, Response<ImageResponse> response) {
            // The Base64 string from the body becomes the row's label. Other codes mark an
            // in-range row "error", and out-of-range rows return without a refresh.
            int code = response.code();
            String base64Image;
            // 200 with no body and 204 both set an empty label, meaning no image. A row gone since
            // the request (a delete shortened the list) gets no label.
            if (code == 200 && position < adapter.getProperties().size()) {
                if (response.body() != null) {
                    base64Image = response.body().getImageBase64();
                    adapter.getProperties().get(position).setLabel(base64Image);
                } else {
                    adapter.getProperties().get(position).setLabel("");
                }
            } else if (code == 204 && position < adapter.getProperties().size()) {
                adapter.getProperties().get(position).setLabel("");
            } else if (code == 401) {
                // Saves the request for a retry and returns without refreshing, since the row has
                // no new label yet.
                TimelineViewModel.this.position = position;
                pendingImageId = imageId;
                listener.onAuthRequired(code);
                return;
            } else if (position < adapter.getProperties().size()) {
                adapter.getProperties().get(position).setLabel("error");
            } else {
                return;
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onFailure(Call<ImageResponse> call, Throwable throwable) {
            // Network failure marks the row "error", as the response path does, while the row is
            // still in the list.
            if (position < adapter.getProperties().size()) {
                adapter.getProperties().get(position).setLabel("error");
                adapter.notifyDataSetChanged();
            }
        }
    }

    private class DeleteCallback implements Callback<Integer> {

        @Override
        public void onResponse(Call<Integer> call, Response<Integer> response) {
            int code = response.code();
            // The listener hears of success first. removeSelected runs before clearSelection, so
            // removal still sees the current selection.
            if (code == 200) {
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
        public void onFailure(Call<Integer> call, Throwable throwable) {
            // 1 stands for no response at all, apart from the HTTP codes onResponse passes.
            listener.onDeleteFailed(1);
        }
    }
}
