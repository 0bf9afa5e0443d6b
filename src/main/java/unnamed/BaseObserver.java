package unnamed;

import com.facebook.imagepipeline.producers.Consumer;
import javax.annotation.Nullable;
import javax.annotation.concurrent.ThreadSafe;

/**
 * Sends events to the do* methods until the observer is finished. Every entry point is
 * synchronized, so checking done and running the callback happen under one lock.
 */
@ThreadSafe
public abstract class BaseObserver<T> implements Consumer<T> {

	public boolean done;

	public BaseObserver() {
		done = false;
	}

	@Override
	public synchronized void onNewResult(@Nullable T t, int flags) {
		if (done) {
			// Observer đã được hoàn thành
			return;
		}
		// Kiểm tra flags
		// Nếu bit thấp nhất của flags được bật, tức việc lấy dữ liệu đã hoàn thành
		done = isFinished(flags);
		// done is set before doNext runs. If doNext throws on a final value, the observer still
		// ends, and the exception is only logged.
		try {
			// Đẩy dữ liệu đến Observer
			// Dữ liệu có thể là null, phụ thuộc vào cách cài đặt ở Observer cũng như flags của dữ liệu
			doNext(t, flags);
		} catch (Exception ex) {
			// xảy ra lỗi khi đẩy dữ liệu đến Observer
			logUnhandled(ex);
		}
	}

	@Override
	public synchronized void onFailure(Throwable throwable) {
		if (done) {
			// Observer đã được hoàn thành
			return;
		}
		// This is set before doError, so if doError throws, any later onNext, onError or
		// onComplete is still ignored.
		done = true;
		// Đẩy lỗi đến Observer
		try {
			doError(throwable);
		} catch (Exception ex) {
			// xảy ra lỗi khi đẩy lỗi đến Observer
			logUnhandled(ex);
		}
	}

	@Override
	public synchronized void onProgressUpdate(float progress) {
		if (done) {
			// Observer đã được hoàn thành
			return;
		}
		// Đẩy phần trăm tiến độ đến Observer
		try {
			doProgress(progress);
		} catch (Exception ex) {
			// xảy ra lỗi
			logUnhandled(ex);
		}
	}

	@Override
	public synchronized void onCancellation() {
		if (done) {
			// Observer đã được hoàn thành
			return;
		}
		done = true;
		try {
			// đẩy thông báo hoàn thành đến Observer
			doComplete();
		} catch (Exception ex) {
			logUnhandled(ex);
		}
	}

	/**
	 * Đẩy dữ liệu đến Observer
	 */
	public abstract void doNext(T t, int flags);

	/**
	 * Việc lấy dữ liệu bị dừng vì lý do nào đó
	 */
	public abstract void doError(Throwable throwable);

	/**
	 * Đẩy phần trăm tiến độ đến Observer
	 */
	public abstract void doProgress(float progress);

	/**
	 * Đẩy thông báo hoàn thành đến Observer
	 */
	public abstract void doComplete();

	/**
	 * Ghi log lỗi Exception khi xảy ra lỗi lúc thực thi dữ liệu đến Observer
	 */
	public void logUnhandled(Exception exception) {
		Logger.errorWithTag(getClass(), "unhandled exception", exception);
	}

	/**
	 * Xác nhận việc lấy dữ liệu đã hoàn thành
	 *
	 * @param flags Cờ xác minh tác vụ đã hoàn thành việc lấy dữ liệu
	 *
	 * @return {@code true}: đã hoàn thành
	 * {@code false}: ngược lại
	 */
	public static boolean isFinished(int flags) {
		// Only bit 0 marks the last value. flags 3 gives true and flags 2 gives false.
		return (flags & 1) == 1;
	}


	//region Additional method that may be useful

	public static int boolToInt(boolean value) {
		return value ? 1 : 0;
	}

	public static boolean hasFlag(int flags, int flag) {
		return (flags & flag) != 0;
	}

	public static boolean hasAllFlags(int flags, int mask) {
		// Every bit of mask must be set. hasAllFlags(5, 4) is true, and hasAllFlags(5, 6) is
		// false.
		return (flags & mask) == mask;
	}

	public static boolean isNotFinished(int flags) {
		return !isFinished(flags);
	}

	public static int clearFlags(int flag, int flagToRemove) {
		// clearFlags(7, 2) returns 5.
		return flag & (~flagToRemove);
	}
	//endregion   Additional method that may be useful
}
