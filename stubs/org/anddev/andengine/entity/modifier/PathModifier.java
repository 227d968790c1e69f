/* Stand-in for the AndEngine path modifier: moves its entity along the path's points in straight lines over its seconds. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.ease.EaseLinear;

public class PathModifier extends EntityModifier {

	private final Path mPath;
	private final IPathModifierListener mPathModifierListener;
	private int mWaypointIndex = -1;

	public PathModifier(final float pDuration, final Path pPath, final IEntityModifierListener pEntityModifierListener, final IPathModifierListener pPathModifierListener) {
		super(pDuration, pEntityModifierListener, EaseLinear.getInstance());
		this.mPath = pPath;
		this.mPathModifierListener = pPathModifierListener;
	}

	@Override
	protected void onManagedUpdate(final IEntity pEntity, final float pPercentage) {
		if (this.mWaypointIndex < 0) {
			this.mWaypointIndex = 0;
			// The path listener is called here without a null check, so it must be given, unlike
			// AndEngine, which skips these calls when no path listener is set.
			this.mPathModifierListener.onPathStarted(this, pEntity);
			this.mPathModifierListener.onPathWaypointStarted(this, pEntity, 0);
		}
		final float[] xs = this.mPath.mCoordinatesX;
		final float[] ys = this.mPath.mCoordinatesY;
		float distance = pPercentage * this.mPath.getLength();
		int segment = 0;
		while (segment < xs.length - 2 && distance > this.mPath.getSegmentLength(segment)) {
			distance -= this.mPath.getSegmentLength(segment++);
		}
		while (this.mWaypointIndex < segment) {
			this.mPathModifierListener.onPathWaypointFinished(this, pEntity, this.mWaypointIndex);
			this.mPathModifierListener.onPathWaypointStarted(this, pEntity, ++this.mWaypointIndex);
		}
		final float segmentLength = this.mPath.getSegmentLength(segment);
		if (pPercentage >= 1 || segmentLength == 0) {
			pEntity.setPosition(xs[segment + 1], ys[segment + 1]);
		} else {
			final float share = Math.min(1, distance / segmentLength);
			pEntity.setPosition(xs[segment] + (xs[segment + 1] - xs[segment]) * share, ys[segment] + (ys[segment + 1] - ys[segment]) * share);
		}
		if (pPercentage >= 1) {
			this.mPathModifierListener.onPathWaypointFinished(this, pEntity, segment);
			this.mPathModifierListener.onPathFinished(this, pEntity);
		}
	}

	public static class Path {

		private final float[] mCoordinatesX;
		private final float[] mCoordinatesY;
		private int mIndex;

		public Path(final int pLength) {
			this.mCoordinatesX = new float[pLength];
			this.mCoordinatesY = new float[pLength];
		}

		public Path to(final float pX, final float pY) {
			this.mCoordinatesX[this.mIndex] = pX;
			this.mCoordinatesY[this.mIndex] = pY;
			this.mIndex++;
			return this;
		}

		public float[] getCoordinatesX() {
			return this.mCoordinatesX;
		}

		public float[] getCoordinatesY() {
			return this.mCoordinatesY;
		}

		private float getSegmentLength(final int pIndex) {
			return (float) Math.hypot(this.mCoordinatesX[pIndex + 1] - this.mCoordinatesX[pIndex], this.mCoordinatesY[pIndex + 1] - this.mCoordinatesY[pIndex]);
		}

		private float getLength() {
			float length = 0;
			for (int i = 0; i < this.mCoordinatesX.length - 1; i++) {
				length += this.getSegmentLength(i);
			}
			return length;
		}
	}

	public interface IPathModifierListener {

		public void onPathStarted(final PathModifier pPathModifier, final IEntity pEntity);

		public void onPathWaypointStarted(final PathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex);

		public void onPathWaypointFinished(final PathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex);

		public void onPathFinished(final PathModifier pPathModifier, final IEntity pEntity);
	}
}
