% Stand-in for the SYBETIX function, whose MATLAB source is not in this repository:
% it takes up to 4 inputs, displays them, and returns them as one cell array.
function out = SYBETIX(varargin)
  narginchk(0, 4);
  disp(varargin);
  out = varargin;
end
