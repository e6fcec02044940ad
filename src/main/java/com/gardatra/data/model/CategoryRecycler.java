/*
 * Groups story covers under either a StoryCategory or a title resource id, stored by Realm and
 * passed as a Parcel. Every constructor builds its own RealmList and copies the given stories into
 * it, so later changes to the source list do not reach this object.
 */
package com.gardatra.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@RealmClass
public class CategoryRecycler implements RealmModel, IHolderItem {

    @Setter
    private StoryCategory category;
    @Setter
    private RealmList<StoryDataCover> stories;
    private boolean isFavourite;
    /**
     * Set to -1 by the category constructor, otherwise to the resource id passed in; the
     * no-argument constructor leaves it 0.
     */
    private int title;

    public CategoryRecycler() {
        this.stories = new RealmList<>();
    }

    /**
     * The stories list must not be null, since addAll on it throws.
     */
    public CategoryRecycler(StoryCategory category, List<StoryDataCover> stories) {
        this.category = category;
        this.stories = new RealmList<>();
        this.stories.addAll(stories);
        this.isFavourite = false;
        this.title = -1;
    }

    public CategoryRecycler(List<StoryDataCover> stories, int titleRes, boolean isFavourite) {
        this.category = null;
        this.stories = new RealmList<>();
        this.stories.addAll(stories);
        this.title = titleRes;
        this.isFavourite = isFavourite;
    }

    public CategoryRecycler(List<StoryDataCover> stories, int titleRes) {
        this.category = null;
        this.stories = new RealmList<>();
        this.stories.addAll(stories);
        this.title = titleRes;
        this.isFavourite = false;
    }

    /**
     * Reads category, stories, favourite flag and title in the same order writeToParcel writes
     * them.
     */
    public CategoryRecycler(final Parcel in) {
        category = in.readParcelable(StoryCategory.class.getClassLoader());
        stories = new RealmList<>();
        stories.addAll(in.createTypedArrayList(StoryDataCover.CREATOR));
        isFavourite = in.readByte() != 0;
        title = in.readInt();
    }

    public void writeToParcel(final Parcel parcel, final int i) {
        parcel.writeParcelable(category, i);
        // Replaces a null list with an empty one on the object itself, so the reader always finds
        // a list and this instance keeps the empty list afterwards.
        if (stories == null) {
            setStories(new RealmList<>());
        }
        parcel.writeTypedList(stories);
        parcel.writeByte((byte) (isFavourite ? 1 : 0));
        parcel.writeInt(title);
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CategoryRecycler> CREATOR = new Parcelable.Creator<CategoryRecycler>() {
        public CategoryRecycler createFromParcel(final Parcel parcel) {
            return new CategoryRecycler(parcel);
        }

        public CategoryRecycler[] newArray(final int size) {
            return new CategoryRecycler[size];
        }
    };
}
