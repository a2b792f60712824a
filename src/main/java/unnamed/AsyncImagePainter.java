/*
 * Paints an image that is loaded asynchronously: the painter actually drawn lives in painterState,
 * and draws, intrinsic-size queries and remember callbacks are forwarded to it. A request from the
 * constructor or setRequest is launched as a coroutine job from onRemembered, or at once from
 * setRequest when the painter is already remembered, and each launch cancels the job before it.
 * Results go through updateState, which applies transform, publishes to outputState, swaps
 * painterState and passes remember and abandon events to painters that observe them. scope must be
 * set before launchRequest runs or it fails.
 */
package unnamed;

import android.os.Trace;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AsyncImagePainter extends ImagePainter implements RememberObserver {
   public static final TransformFunction IDENTITY_TRANSFORM = new TransformFunction(17);
   public ColorFilter colorFilter;
   public boolean isRemembered;
   public CoroutineJob jobHandle;
   public CoroutineScope2 scope;
   public Function1 onStateChanged;
   public PainterDelegate delegate;
   public final PainterStateHolder painterState = StateFactories.create(null);
   public float alpha = 1.0F;
   /**
    * Starts at the same sentinel getIntrinsicSize returns with no painter; onDraw overwrites it
    * with the canvas size.
    */
   public long drawSize = 9205357640488583168L;
   public Function1 transform = IDENTITY_TRANSFORM;
   public ContentScale contentScale = ContentScales.NONE;
   public int quality = 1;
   public ImageRequestInput request;
   public final StateValue inputState;
   public final StateValue outputState;
   /**
    * Read-only view of outputState for callers, so only updateState writes the state.
    */
   public final ReadOnlyState state;

   public AsyncImagePainter(ImageRequestInput request) {
      this.request = request;
      this.inputState = StateValues.of(request);
      this.outputState = StateValues.of(EmptyState.INSTANCE);
      this.state = StateFlows.asReadOnly(this.outputState);
   }

   /**
    * Copies the request and fills in only defaults the caller left null: a placeholder, a scale
    * derived from contentScale and INEXACT precision; the listener is always replaced with one
    * bound to this painter and request.
    */
   public static final ImageRequest updateRequest(AsyncImagePainter painter, ImageRequest request, boolean immediate) {
      ImageRequestBuilder builder = ImageRequest.toBuilder(request);
      builder.listener = new CallbackResult(request, painter);
      RequestDefaults defaults = request.defaults;
      if(defaults.placeholder == null) {
         builder.placeholder = PlaceholderDefaults.INSTANCE;
      }

      if(defaults.scale == null) {
         ContentScale currentScale = painter.contentScale;
         int marker = ImageLibConstants.MARKER;
         Scale scale;
         // NONE and INSIDE give FIT; any other content scale gives FILL.
         if(!ObjectUtils.equal(currentScale, ContentScales.NONE) && !ObjectUtils.equal(currentScale, ContentScales.INSIDE)) {
            scale = Scale.FILL;
         } else {
            scale = Scale.FIT;
         }

         builder.scale = scale;
      }

      if(defaults.precision == null) {
         builder.precision = Precision.INEXACT;
      }

      // With immediate set, fetch, decode and transform all get Dispatchers.EMPTY in place of the
      // request's own contexts.
      if(immediate) {
         Dispatchers context = Dispatchers.EMPTY;
         builder.fetchContext = context;
         builder.decodeContext = context;
         builder.transformContext = context;
      }

      return builder.build();
   }

   public static final void updateState(AsyncImagePainter painter, ImageState state) {
      StateValue output = painter.outputState;
      // Read before the write so the old painter can still be reached and told it was abandoned.
      ImageState previous = (ImageState)output.getValue();
      ImageState next = (ImageState)painter.transform.invoke(state);
      output.setValue(next);
      ImageResult result;
      // Success and error states check their result's request against RequestKeys.KEY; other
      // states skip the check.
      if(next instanceof SuccessState) {
         result = ((SuccessState)next).result;
         ValueChecks.requireValue(result.getRequest(), RequestKeys.KEY);
      } else if(next instanceof ErrorState) {
         result = ((ErrorState)next).result;
         ValueChecks.requireValue(result.getRequest(), RequestKeys.KEY);
      }

      ImagePainter nextPainter = next.getPainter();
      painter.painterState.setValue(nextPainter);
      // Compared by reference: the same painter instance seen again gets no callbacks, while a new
      // one means onAbandoned on the old observer first, then onRemembered on the new.
      if(previous.getPainter() != next.getPainter()) {
         RememberObserver newObserver = null;
         ImagePainter oldPainter = previous.getPainter();
         RememberObserver oldObserver;
         if(oldPainter instanceof RememberObserver) {
            oldObserver = (RememberObserver)oldPainter;
         } else {
            oldObserver = null;
         }

         if(oldObserver != null) {
            oldObserver.onAbandoned();
         }

         ImagePainter currentPainter = next.getPainter();
         if(currentPainter instanceof RememberObserver) {
            newObserver = (RememberObserver)currentPainter;
         }

         if(newObserver != null) {
            newObserver.onRemembered();
         }
      }

      // Runs last, after painterState already holds the new painter.
      Function1 callback = painter.onStateChanged;
      if(callback != null) {
         callback.invoke(next);
      }
   }

   @Override
   public final void onForgotten() {
      CoroutineJob job = this.jobHandle;
      RememberObserver observer = null;
      if(job != null) {
         job.cancel(null);
      }

      this.jobHandle = null;
      ImagePainter painter = this.currentPainter();
      if(painter instanceof RememberObserver) {
         observer = (RememberObserver)painter;
      }

      if(observer != null) {
         observer.onForgotten();
      }

      this.isRemembered = false;
   }

   @Override
   public final void onAbandoned() {
      CoroutineJob job = this.jobHandle;
      RememberObserver observer = null;
      if(job != null) {
         job.cancel(null);
      }

      this.jobHandle = null;
      ImagePainter painter = this.currentPainter();
      if(painter instanceof RememberObserver) {
         observer = (RememberObserver)painter;
      }

      if(observer != null) {
         observer.onAbandoned();
      }

      this.isRemembered = false;
   }

   @Override
   public final void onRemembered() {
      Trace.beginSection("AsyncImagePainter.onRemembered");
      try {
         ImagePainter painter = this.currentPainter();
         RememberObserver observer;
         if(painter instanceof RememberObserver) {
            observer = (RememberObserver)painter;
         } else {
            observer = null;
         }

         if(observer != null) {
            observer.onRemembered();
         }

         // The current painter is remembered before the load starts; isRemembered is set only
         // after launchRequest returns.
         this.launchRequest();
         this.isRemembered = true;
         Unit unit = Unit.INSTANCE;
      } finally {
         Trace.endSection();
      }
   }

   @Override
   public final boolean applyAlpha(float alpha) {
      this.alpha = alpha;
      return true;
   }

   @Override
   public final boolean applyColorFilter(ColorFilter colorFilter) {
      this.colorFilter = colorFilter;
      return true;
   }

   @Override
   public final long getIntrinsicSize() {
      ImagePainter painter = this.currentPainter();
      if(painter != null) {
         return painter.getIntrinsicSize();
      }

      return 9205357640488583168L;
   }

   @Override
   public final void onDraw(DrawScope drawScope) {
      long size = drawScope.getSize();
      // Keeps drawSize in step with the latest canvas size.
      if(!SizeUtils.equal(this.drawSize, size)) {
         this.drawSize = size;
      }

      ImagePainter painter = this.currentPainter();
      if(painter != null) {
         painter.draw(drawScope, drawScope.getSize(), this.alpha, this.colorFilter);
      }
   }

   public final ImagePainter currentPainter() {
      return (ImagePainter)this.painterState.getValue();
   }

   /**
    * Does nothing when request is null; otherwise scope must be set, or ObjectUtils.fail("scope")
    * is called.
    */
   public final void launchRequest() {
      ImageRequestInput input = this.request;
      if(input != null) {
         CoroutineScope2 launchScope = this.scope;
         if(launchScope == null) {
            ObjectUtils.fail("scope");
            throw null;
         }

         SharedSuspendLambda block = new SharedSuspendLambda(this, input, null, 6);
         ScopeContext context = launchScope.getCoroutineContext();
         int marker = ImageLibConstants.MARKER;
         ContextDispatcher dispatcher = (ContextDispatcher)context.get(ContextDispatcher.KEY);
         StartMode start = StartMode.UNDISPATCHED;
         // A scope dispatcher other than the direct one is wrapped and used for the new job
         LaunchedJob job = dispatcher != null && !dispatcher.equals(DispatcherDefaults.DIRECT)
            ? Launcher.launch(Scopes.create(new WrappedContext(launchScope.getCoroutineContext())), new ForwardingDispatcher(dispatcher), start, block)
            : Launcher.launch(launchScope, DispatcherDefaults.DIRECT, start, block);
         // The old job is cancelled only after the new one is launched, so both can exist briefly.
         CoroutineJob previous = this.jobHandle;
         if(previous != null) {
            previous.cancel(null);
         }

         this.jobHandle = job;
      }
   }

   /**
    * Equal requests are ignored. A null request cancels the job without launching; a non-null one
    * relaunches only while remembered, otherwise onRemembered launches it. inputState is updated
    * only for non-null requests, so it keeps the last non-null one.
    */
   public final void setRequest(ImageRequestInput request) {
      if(!ObjectUtils.equal(this.request, request)) {
         this.request = request;
         if(request == null) {
            CoroutineJob job = this.jobHandle;
            if(job != null) {
               job.cancel(null);
            }

            this.jobHandle = null;
         } else if(this.isRemembered) {
            this.launchRequest();
         }

         if(request != null) {
            StateValue input = this.inputState;
            input.update(null, request);
         }
      }
   }
}
