/*
 * Immutable animation spec holding a scale, a max width and an optional target value; vectorize
 * turns the value into a vector through the given converter and builds a VectorizedMotion from all
 * three. Equality and hashing cover all three fields.
 */
package unnamed;

public final class SizedReferenceFactory implements AnimationSpecSource {
    public final float scale;
    public final float maxWidth;
    public final Object value;

    /**
     * Single-argument form defaults scale to 1.0 and maxWidth to 1500.
     */
    public SizedReferenceFactory(Object the) {
        this( 1.0f,1500.0f,(Object)the);
    }

    public SizedReferenceFactory(float _scale,float _maxWidth,Object _value){
       super();
       scale = _scale;
       maxWidth = _maxWidth;
       value = _value;
    }

    @Override
    public final VectorizedAnimation vectorize(VectorConverter e) {
        Object _value = this.value;
        MotionVector cacheValue = null;
        // A null value skips the converter and stays null, so the motion is built with no cached
        // vector.
        if (_value != null){
            cacheValue = (MotionVector)e.toVector.invoke(_value);
        }
        float _scale = scale;
        float mW = maxWidth;
        return new VectorizedMotion(_scale,mW,cacheValue);
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        boolean eq = false;
        if(other instanceof SizedReferenceFactory){
            SizedReferenceFactory sz = (SizedReferenceFactory)other;
            // Floats are compared with ==, so a NaN field never matches and 0.0 matches -0.0.
            if(sz.scale == scale && sz.maxWidth == maxWidth){
                Object otherValue = sz.value;
                if(NullCheckIntrinsics.areEqual(otherValue,value)){
                    eq = true;
                }
            }
        }
        return eq;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        Object _value = this.value;
        int hasc = 0;
        // A null value contributes 0 to the hash.
        if (_value != null){
            hasc = _value.hashCode();
        }
        return Float.hashCode(this.maxWidth) + TextHelpers.hashFloat(this.scale,hasc * 31, 31);
    }
}
